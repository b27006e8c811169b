package com.app.dream11.core.service.graphql.api

import o.remove

// Reads one image url object out of a list item.
internal object UnclaimedSubscriptionImageUrlMapper : Function1<remove.valueOf, WatchAlneRenLiveQuery.ImageUrl> {
  /**
   * The list item hands a nested reader to the lambda, whose result is returned.
   */
  override fun invoke(reader: remove.valueOf): WatchAlneRenLiveQuery.ImageUrl = reader.values { it: remove ->
    WatchAlneRenLiveQuery.ImageUrl(
      it
    )
  }
}
