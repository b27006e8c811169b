package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Data
import o.handleOnBackPressed
import o.remove

/**
 * Returns Any, so callers cast the result back to Data.
 */
class DataMapper : handleOnBackPressed<Any> {
  override fun map(responseReader: remove): Any = Data.invoke(responseReader)
}
