/*
 * Singleton function object that builds a NotificationSubscriptionOption by passing the reader to
 * NotificationSubscriptionOption.invoke, for use where a reader function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionOptionReader : Function1<ResponseReader, NotificationSubscriptionOption> {
    override fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
            NotificationSubscriptionOption.invoke(reader)
}
