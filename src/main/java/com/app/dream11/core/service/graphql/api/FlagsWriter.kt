package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import o.setEnabled

/**
 * A null or empty list writes nothing; flags keep their list order.
 */
internal object FlagsWriter : Function2<List<Flag>?, setEnabled.values_2, Unit> {
  override fun invoke(it: List<Flag>?, listItemWriter: setEnabled.values_2) {
    it?.forEach {
      listItemWriter.InstrumentAction(it.marshaller())
    }
  }
}
