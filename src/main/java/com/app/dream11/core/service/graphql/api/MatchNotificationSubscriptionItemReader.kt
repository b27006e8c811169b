/*
 * Parses one NotificationSubscription object; MatchNotificationSubscriptionsReader passes this
 * object to readObject for every element of the subscription list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchNotificationSubscriptionItemReader : Function1<ResponseReader, NotificationSubscription> {
    override fun invoke(reader: ResponseReader): NotificationSubscription =
            NotificationSubscription.invoke(reader)
}
