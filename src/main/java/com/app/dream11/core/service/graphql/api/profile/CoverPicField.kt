/*
 * Reads one list item as an object, handing its nested reader to CoverPicReader to build a
 * CoverPic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CoverPicField : Function1<ResponseReader.ListItemReader, ProfileQuery.CoverPic?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CoverPic? =
      reader.readObject(CoverPicReader)
}
