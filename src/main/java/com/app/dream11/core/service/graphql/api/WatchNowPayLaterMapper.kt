package com.app.dream11.core.service.graphql.api

import o.remove

internal object WatchNowPayLaterMapper : Function1<remove, WatchAlneRenLiveQuery.WatchNowPayLater> {
  /**
   * Function-typed twin of WatchNowPayLaterResponseFieldMapper; both build from the reader alone.
   */
  override fun invoke(reader: remove): WatchAlneRenLiveQuery.WatchNowPayLater = WatchAlneRenLiveQuery.WatchNowPayLater(
      reader
  )
}
