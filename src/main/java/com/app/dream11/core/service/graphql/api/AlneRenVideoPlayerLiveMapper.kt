package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object AlneRenVideoPlayerLiveMapper : Function1<ResponseReader, WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
  /**
   * Function-typed twin of AlneRenVideoPlayerLiveResponseFieldMapper; both build from the reader
   * alone.
   */
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive =
      WatchAlneRenLiveQuery.AlneRenVideoPlayerLive(reader)
}
