/*
 * Function-object form of ProfileQuery.RecentMatches.invoke, so the parse of this object can be
 * passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object RecentMatchesReader : Function1<ResponseReader, ProfileQuery.RecentMatches> {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentMatches =
      ProfileQuery.RecentMatches.invoke(reader)
}
