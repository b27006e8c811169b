/*
 * Wraps the invoke on ProfileQuery.RecentMatches in a ResponseFieldMapper, so the parse of this
 * object can be passed wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentMatchesMapper : ResponseMapper<ProfileQuery.RecentMatches?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentMatches? =
      ProfileQuery.RecentMatches.invoke(responseReader)
}
