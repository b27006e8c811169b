package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Returns Any, so callers cast the result back to Site.
 */
class PromotionalMatchesSiteMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = Site.invoke(responseReader)
}
