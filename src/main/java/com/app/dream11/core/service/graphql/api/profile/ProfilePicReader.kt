/*
 * Function-object form of ProfileQuery.ProfilePic.invoke, which ProfilePicField passes to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ProfilePicReader : Function1<ResponseReader, ProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader): ProfileQuery.ProfilePic =
      ProfileQuery.ProfilePic.invoke(reader)
}
