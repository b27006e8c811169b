package com.app.dream11.core.service.graphql.api

import o.setEnabled

internal object UnclaimedSubscriptionImageUrlsWriter : Function2<List<WatchAlneRenLiveQuery.ImageUrl>?, setEnabled.values_2, Unit> {
  override fun invoke(list: List<WatchAlneRenLiveQuery.ImageUrl>?, listItemWriter: setEnabled.values_2) {
    // A null list writes no items; otherwise one marshaller per element, in list order.
    list?.forEach { listItemWriter.InstrumentAction(it.marshaller()) }
  }
}
