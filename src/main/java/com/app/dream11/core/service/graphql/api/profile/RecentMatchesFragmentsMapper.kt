/*
 * Wraps the invoke on ProfileQuery.RecentMatches.Fragments in a ResponseFieldMapper, so the
 * fragment parse of a RecentMatches object can be passed as a mapper object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentMatchesFragmentsMapper : ResponseMapper<ProfileQuery.RecentMatches.Fragments?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentMatches.Fragments? =
      ProfileQuery.RecentMatches.Fragments.invoke(responseReader)
}
