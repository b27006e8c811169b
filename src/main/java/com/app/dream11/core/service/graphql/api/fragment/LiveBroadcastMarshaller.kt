/*
 * Writes a nullable Artwork list into a list writer as one object per item, using each item's
 * marshaller; null or empty lists write nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Artwork
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object LiveBroadcastMarshaller : (List<Artwork>?, ListItemWriter) -> Unit {
  override fun invoke(value: List<Artwork>?, listItemWriter: ListItemWriter) {
    value?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
