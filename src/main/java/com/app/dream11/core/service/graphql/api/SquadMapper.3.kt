package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import o.handleOnBackPressed
import o.remove

/**
 * Returns Any, so callers cast the result back to Squad.
 */
class SquadMapper : handleOnBackPressed<Any> {
  override fun map(responseReader: remove): Any = Squad.invoke(responseReader)
}
