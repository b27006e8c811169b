package com.app.dream11.core.service.graphql.api

import o.setEnabled

object ContestShareTourListWriter : Function2<List<ContestShareQuery.SharedBanner>?, setEnabled.values_2, Unit> {
  override fun invoke(value: List<ContestShareQuery.SharedBanner>?, listItemWriter: setEnabled.values_2) {
    // A null list writes no items; otherwise each banner is written in list order.
    if(value != null) {
      value.forEach { it -> listItemWriter.InstrumentAction(it.marshaller()) }
    }
  }
}
