package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Site
import o.handleOnBackPressed
import o.remove

/**
 * Returns Any, so callers cast the result back to Site.
 */
class SiteMapper : handleOnBackPressed<Any> {
  override fun map(responseReader: remove): Any = Site.invoke(responseReader)
}
