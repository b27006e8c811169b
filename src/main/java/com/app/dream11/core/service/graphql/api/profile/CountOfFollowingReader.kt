/*
 * Function-object form of ProfileQuery.CountOfFollowing.invoke, so the parse of this object can be
 * passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CountOfFollowingReader : Function1<ResponseReader, ProfileQuery.CountOfFollowing> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CountOfFollowing =
      ProfileQuery.CountOfFollowing.invoke(reader)
}
