package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper adapter for RecentPerformance; it shares its parsing with
 * RecentPerformanceReader.
 */
class RecentPerformanceMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentPerformance? =
      ProfileQuery.RecentPerformance.invoke(responseReader)
}
