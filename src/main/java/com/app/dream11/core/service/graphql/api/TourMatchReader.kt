/*
 * Builds a TourMatch from a nested object's response reader by delegating to TourMatch.invoke.
 * TourMatchesReader calls it per list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import com.apollographql.apollo.api.internal.ResponseReader
internal object TourMatchReader : Function1<ResponseReader, TourMatch> {
  override fun invoke(reader: ResponseReader): TourMatch = TourMatch.invoke(reader)
}
