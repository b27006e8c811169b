package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import o.setEnabled

/**
 * A null or empty list writes nothing; each item is written with its own marshaller.
 */
internal object FlagWithNamesWriter : Function2<List<FlagWithName>?, setEnabled.values_2, Unit> {
  override fun invoke(it: List<FlagWithName>?, listItemWriter: setEnabled.values_2) {
    it?.forEach {
      listItemWriter.InstrumentAction(it.marshaller())
    }
  }
}
