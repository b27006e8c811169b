package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class UnclaimedSubscriptionResponseFieldMapper : handleOnBackPressed<WatchAlneRenLiveQuery.UnclaimedSubscription> {
    /**
     * All reading is left to the UnclaimedSubscription constructor; this only forwards the reader.
     */
    override fun map(responseReader: remove): WatchAlneRenLiveQuery.UnclaimedSubscription = WatchAlneRenLiveQuery.UnclaimedSubscription(responseReader)
}
