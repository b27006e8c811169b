/*
 * Reads one list item as an object, handing its nested reader to ImageReader to build an Image.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ImageField : Function1<ResponseReader.ListItemReader, ProfileQuery.Image?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Image? =
      reader.readObject(ImageReader)
}
