package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import o.remove

/**
 * The cast fails if values yields null or a non-TourMatch.
 */
internal object TourMatchesReader : Function1<remove.valueOf, TourMatch> {
  override fun invoke(reader: remove.valueOf): TourMatch = reader.values(TourMatchReader) as
      TourMatch
}
