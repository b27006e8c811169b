/*
 * Function-object form of ProfileQuery.CommonMatches.invoke, so the parse of this object can be
 * passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CommonMatchesReader : Function1<ResponseReader, ProfileQuery.CommonMatches> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(reader)
}
