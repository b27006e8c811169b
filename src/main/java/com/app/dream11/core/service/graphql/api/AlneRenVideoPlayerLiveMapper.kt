package com.app.dream11.core.service.graphql.api

import o.remove

internal object AlneRenVideoPlayerLiveMapper : Function1<remove, WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
  /**
   * Function-typed twin of AlneRenVideoPlayerLiveResponseFieldMapper; both build from the reader
   * alone.
   */
  override fun invoke(reader: remove): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive =
      WatchAlneRenLiveQuery.AlneRenVideoPlayerLive(reader)
}
