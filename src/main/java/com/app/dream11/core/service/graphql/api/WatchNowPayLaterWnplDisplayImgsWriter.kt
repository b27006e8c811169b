package com.app.dream11.core.service.graphql.api

import o.setEnabled

internal object WatchNowPayLaterWnplDisplayImgsWriter : Function2<List<WatchAlneRenLiveQuery.WnplDisplayImg>?, setEnabled.values_2, Unit> {
  override fun invoke(list: List<WatchAlneRenLiveQuery.WnplDisplayImg>?, listItemWriter: setEnabled.values_2) {
    // A null list writes no items; otherwise one marshaller per element, in list order.
    list?.forEach { listItemWriter.InstrumentAction(it.marshaller()) }
  }
}
