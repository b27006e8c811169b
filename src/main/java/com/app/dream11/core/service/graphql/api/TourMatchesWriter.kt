package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import o.setEnabled

/**
 * A null or empty list writes nothing; each match uses its own marshaller, in order.
 */
internal object TourMatchesWriter : Function2<List<TourMatch>?, setEnabled.values_2, Unit> {
  override fun invoke(it: List<TourMatch>?, listItemWriter: setEnabled.values_2) {
    it?.forEach {
      listItemWriter.InstrumentAction(it.marshaller())
    }
  }
}
