/*
 * Wraps the UnclaimedSubscription constructor as an Apollo ResponseFieldMapper; each map call
 * builds a new object from the reader, as UnclaimedSubscriptionMapper does.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class UnclaimedSubscriptionResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.UnclaimedSubscription> {
    override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.UnclaimedSubscription = WatchAlneRenLiveQuery.UnclaimedSubscription(responseReader)
}
