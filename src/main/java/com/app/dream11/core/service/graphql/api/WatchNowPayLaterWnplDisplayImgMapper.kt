package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
// Reads one display image object out of a list item.
internal object WatchNowPayLaterWnplDisplayImgMapper : Function1<ResponseReader.ListItemReader, WatchAlneRenLiveQuery.WnplDisplayImg> {
  /**
   * The list item hands a nested reader to the lambda, whose result is returned.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.WnplDisplayImg = reader.readObject { it: ResponseReader ->
    WatchAlneRenLiveQuery.WnplDisplayImg(
      it
    )
  }
}
