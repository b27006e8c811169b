package com.app.dream11.core.service.graphql.api

import o.setEnabled

object FetchMatchInfoTourListWriter : Function2<List<FetchMatchInfoFromTourIdQuery.Tour?>?,
    setEnabled.values_2, Unit> {
  override fun invoke(value: List<FetchMatchInfoFromTourIdQuery.Tour?>?,
      listItemWriter: setEnabled.values_2) {
    if(value != null) {
      // A null list writes nothing; a null tour is passed on as a null item.
      value.forEach { it -> listItemWriter.InstrumentAction(it?.marshaller()) }
    }
  }
}
