package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import o.remove

/**
 * Object form of TourMatch.invoke, so TourMatchesReader can hand it to values.
 */
internal object TourMatchReader : Function1<remove, TourMatch> {
  override fun invoke(reader: remove): TourMatch = TourMatch.invoke(reader)
}
