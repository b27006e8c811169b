/*
 * Writes a nullable FlagWithName list into a list writer as one object per item, using each item's
 * marshaller; null or empty lists write nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.FlagWithName
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object SquadFlagWithNameMarshaller : (List<FlagWithName>?, ListItemWriter) -> Unit {
  override fun invoke(value: List<FlagWithName>?, listItemWriter: ListItemWriter) {
    value?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
