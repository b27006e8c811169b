/*
 * Reads one list item as an object, handing its nested reader to EdgeReader to build an Edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeField : Function1<ResponseReader.ListItemReader, ProfileQuery.Edge?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Edge? =
      reader.readObject(EdgeReader)
}
