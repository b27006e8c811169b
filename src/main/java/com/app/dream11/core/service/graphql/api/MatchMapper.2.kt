package com.app.dream11.core.service.graphql.api

import o.remove

internal object MatchMapper : Function1<remove, WatchAlneRenLiveQuery.Match> {
  /**
   * Function-typed twin of MatchResponseFieldMapper; both pass the reader to Match's constructor.
   */
  override fun invoke(reader: remove): WatchAlneRenLiveQuery.Match = WatchAlneRenLiveQuery.Match(
    reader
  )
}
