/*
 * Wraps NotificationSubscription.invoke as an Apollo ResponseFieldMapper, the mapper form of the
 * parsing that MatchNotificationSubscriptionItemReader offers as a Function1 object.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionResponseMapper : ResponseFieldMapper<NotificationSubscription?> {
    override fun map(responseReader: ResponseReader): NotificationSubscription? =
        NotificationSubscription.invoke(responseReader)
}
