package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import runtime.ResponseFieldMapper
import runtime.ResponseReader

/**
 * Adapts NotificationSubscription.invoke to ResponseFieldMapper; holds no state, so one instance
 * can be reused.
 */
class NotificationSubscriptionResponseMapper : ResponseFieldMapper<NotificationSubscription?> {
    override fun map(responseReader: ResponseReader): NotificationSubscription? =
        NotificationSubscription.invoke(responseReader)
}
