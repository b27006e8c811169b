/*
 * Function-object form of ProfileQuery.CountOfFollowers.invoke, so the parse of this object can be
 * passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CountOfFollowersReader : Function1<ResponseReader, ProfileQuery.CountOfFollowers> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(reader)
}
