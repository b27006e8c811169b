package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object WatchAlneRenLiveMatchMapper : Function1<ResponseReader, WatchAlneRenLiveQuery.Match> {
  /**
   * Function-typed twin of MatchResponseFieldMapper; both pass the reader to Match's constructor.
   */
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.Match = WatchAlneRenLiveQuery.Match(
    reader
  )
}
