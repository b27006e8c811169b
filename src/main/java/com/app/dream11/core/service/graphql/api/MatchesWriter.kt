package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import o.setEnabled

/**
 * A null or empty list writes nothing; matches keep their list order.
 */
internal object MatchesWriter : Function2<List<Match>?, setEnabled.values_2, Unit> {
  override fun invoke(it: List<Match>?, listItemWriter: setEnabled.values_2) {
    it?.forEach {
      listItemWriter.InstrumentAction(it.marshaller())
    }
  }
}
