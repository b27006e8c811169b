/*
 * Function-object form of ProfileQuery.CommonMatchesStats.invoke, so the parse of this nested
 * object can be passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CommonMatchesStatsReader : Function1<ResponseReader, ProfileQuery.CommonMatchesStats> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonMatchesStats =
      ProfileQuery.CommonMatchesStats.invoke(reader)
}
