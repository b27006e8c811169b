/*
 * Function-object form of ProfileQuery.RecentCommonMatches.invoke, so the parse of this object can
 * be passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object RecentCommonMatchesReader : Function1<ResponseReader, ProfileQuery.RecentCommonMatches>
    {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentCommonMatches =
      ProfileQuery.RecentCommonMatches.invoke(reader)
}
