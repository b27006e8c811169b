package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Tour
import o.handleOnBackPressed
import o.remove

/**
 * Returns Any, so callers cast the result back to Tour.
 */
class TourMapper : handleOnBackPressed<Any> {
  override fun map(responseReader: remove): Any = Tour.invoke(responseReader)
}
