/*
 * Writes each FlagWithName of a list as a nested object through that element's own marshaller, in
 * list order. A null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseWriter
internal object FlagWithNamesWriter : Function2<List<FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(it: List<FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    it?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
