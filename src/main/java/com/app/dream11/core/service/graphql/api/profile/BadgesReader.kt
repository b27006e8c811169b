/*
 * Function-object form of ProfileQuery.Badges.invoke, so the parse can be passed as a reader
 * argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object BadgesReader : Function1<ResponseReader, ProfileQuery.Badges> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Badges =
      ProfileQuery.Badges.invoke(reader)
}
