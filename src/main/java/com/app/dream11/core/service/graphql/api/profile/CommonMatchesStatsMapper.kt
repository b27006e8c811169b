/*
 * Wraps the invoke on ProfileQuery.CommonMatchesStats in a ResponseFieldMapper, so the parse of
 * this object can be passed wherever a mapper object is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonMatchesStatsMapper : ResponseMapper<ProfileQuery.CommonMatchesStats?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatchesStats? =
      ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
