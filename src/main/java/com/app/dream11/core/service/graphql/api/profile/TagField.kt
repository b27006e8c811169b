/*
 * Reads one list item as an object, handing its nested reader to TagReader to build a Tag.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object TagField : Function1<ResponseReader.ListItemReader, ProfileQuery.Tag?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Tag? =
      reader.readObject(TagReader)
}
