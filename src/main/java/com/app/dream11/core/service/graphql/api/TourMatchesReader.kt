/*
 * Reads one TourMatch element of a response list by opening the item as a nested object and
 * handing it to TourMatchReader for building.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import com.apollographql.apollo.api.internal.ResponseReader
internal object TourMatchesReader : Function1<ResponseReader.ListItemReader, TourMatch> {
  override fun invoke(reader: ResponseReader.ListItemReader): TourMatch = reader.readObject(TourMatchReader) as
      TourMatch
}
