/*
 * Function form of the tour mapping, used by FetchMatchInfoTourObjectReader: it builds a Tour from
 * the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
object FetchMatchInfoTourReader : Function1<ResponseReader, FetchMatchInfoFromTourIdQuery.Tour> {
  override fun invoke(value: ResponseReader): FetchMatchInfoFromTourIdQuery.Tour =
      FetchMatchInfoFromTourIdQuery.Tour(value)
}
