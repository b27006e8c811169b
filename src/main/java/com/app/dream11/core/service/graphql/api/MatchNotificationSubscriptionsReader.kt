package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the notification subscription list as a nested object.
internal object MatchNotificationSubscriptionsReader : Function1<ResponseReader.ListItemReader, NotificationSubscription> {
    /**
     * The element's fields are parsed by MatchNotificationSubscriptionItemReader; this object only
     * hands over the nested reader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscription =
            reader.readObject(MatchNotificationSubscriptionItemReader)
}
