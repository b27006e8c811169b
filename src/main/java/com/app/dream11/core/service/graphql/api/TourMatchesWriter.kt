/*
 * Writes each TourMatch of a list as a nested object through that element's own marshaller,
 * keeping list order. A null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import com.apollographql.apollo.api.internal.ResponseWriter
internal object TourMatchesWriter : Function2<List<TourMatch>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(it: List<TourMatch>?, listItemWriter: ResponseWriter.ListItemWriter) {
    it?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
