package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
// Reads one image url object out of a list item.
internal object UnclaimedSubscriptionImageUrlMapper : Function1<ResponseReader.ListItemReader, WatchAlneRenLiveQuery.ImageUrl> {
  /**
   * The list item hands a nested reader to the lambda, whose result is returned.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.ImageUrl = reader.readObject { it: ResponseReader ->
    WatchAlneRenLiveQuery.ImageUrl(
      it
    )
  }
}
