/*
 * Wraps the invoke on ProfileQuery.RecentCommonMatches in a ResponseFieldMapper, so the parse of
 * this object can be passed wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentCommonMatchesMapper : ResponseMapper<ProfileQuery.RecentCommonMatches?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentCommonMatches? =
      ProfileQuery.RecentCommonMatches.invoke(responseReader)
}
