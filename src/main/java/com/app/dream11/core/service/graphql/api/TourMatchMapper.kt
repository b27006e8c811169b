package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import o.handleOnBackPressed
import o.remove

/**
 * Returns Any, so callers cast the result back to TourMatch.
 */
class TourMatchMapper : handleOnBackPressed<Any> {
  override fun map(responseReader: remove): Any = TourMatch.invoke(responseReader)
}
