/*
 * Function-object form of ProfileQuery.CoverPic.invoke, which CoverPicField passes to readObject
 * for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CoverPicReader : Function1<ResponseReader, ProfileQuery.CoverPic> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CoverPic =
      ProfileQuery.CoverPic.invoke(reader)
}
