package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the nested CoverPic object through CoverPicReader; the result is nullable.
 */
object CoverPicField : Function1<ResponseReader.ObjectReader, ProfileQuery.CoverPic?> {
  override fun invoke(reader: ResponseReader.ObjectReader): ProfileQuery.CoverPic? =
      reader.readObject(CoverPicReader)
}
