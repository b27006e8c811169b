package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

/**
 * Builds a non-null Image; ImageField hands it to readObject.
 */
object ImageReader : Function1<ResponseReader, ProfileQuery.Image> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Image = ProfileQuery.Image.invoke(reader)
}
