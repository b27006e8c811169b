/*
 * Reads one tour entry from a list as an object through FetchMatchInfoTourReader; the result may
 * be null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
object FetchMatchInfoTourObjectReader : Function1<ResponseReader.ListItemReader,
    FetchMatchInfoFromTourIdQuery.Tour?> {
  override fun invoke(value: ResponseReader.ListItemReader):
      FetchMatchInfoFromTourIdQuery.Tour? = value.readObject(FetchMatchInfoTourReader)
}
