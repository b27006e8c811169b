/*
 * Writes a nullable Flag list into a list writer as one object per item, using each Flag's
 * marshaller; null or empty lists write nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Flag
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object SquadFlagMarshaller : (List<Flag>?, ListItemWriter) -> Unit {
  override fun invoke(value: List<Flag>?, listItemWriter: ListItemWriter) {
    value?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
