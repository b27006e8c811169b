/*
 * Writes each Flag of a list as a nested object through that element's own marshaller, keeping
 * list order. A null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseWriter
internal object FlagsWriter : Function2<List<Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(it: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    it?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
