/*
 * Function-typed form of WatchNowPayLaterResponseFieldMapper: it builds a new WatchNowPayLater
 * from the reader through its constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object WatchNowPayLaterMapper : Function1<ResponseReader, WatchAlneRenLiveQuery.WatchNowPayLater> {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater = WatchAlneRenLiveQuery.WatchNowPayLater(
      reader
  )
}
