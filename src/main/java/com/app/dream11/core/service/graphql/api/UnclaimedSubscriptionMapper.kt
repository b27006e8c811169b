package com.app.dream11.core.service.graphql.api

import o.remove

internal object UnclaimedSubscriptionMapper : Function1<remove, WatchAlneRenLiveQuery.UnclaimedSubscription> {
  /**
   * Function-typed twin of UnclaimedSubscriptionResponseFieldMapper; both build from the reader
   * alone.
   */
  override fun invoke(reader: remove): WatchAlneRenLiveQuery.UnclaimedSubscription =
      WatchAlneRenLiveQuery.UnclaimedSubscription(reader)
}
