/*
 * Wraps the invoke on ProfileQuery.RecentPerformance in a ResponseFieldMapper, so the parse of
 * this object can be passed wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentPerformanceMapper : ResponseMapper<ProfileQuery.RecentPerformance?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentPerformance? =
      ProfileQuery.RecentPerformance.invoke(responseReader)
}
