/*
 * Function-object form of ProfileQuery.RecentPerformance.invoke, so the parse of this object can
 * be passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object RecentPerformanceReader : Function1<ResponseReader, ProfileQuery.RecentPerformance> {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentPerformance =
      ProfileQuery.RecentPerformance.invoke(reader)
}
