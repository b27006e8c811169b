/*
 * Function-object form of the invoke on the GRecentPerformance fragment type, so the fragment
 * parse can be passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.apollographql.apollo.api.internal.ResponseReader

object GRecentPerformanceReader : Function1<ResponseReader, GRecentPerformance> {
  override fun invoke(reader: ResponseReader): GRecentPerformance = GRecentPerformance.invoke(reader)
}
