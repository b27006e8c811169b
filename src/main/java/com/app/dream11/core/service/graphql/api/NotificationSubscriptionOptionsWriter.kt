package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import o.setEnabled

/**
 * A null or empty list writes no elements; all others are written in list order.
 */
internal object NotificationSubscriptionOptionsWriter : Function2<List<NotificationSubscriptionOption>?, setEnabled.values_2, Unit> {
  override fun invoke(it: List<NotificationSubscriptionOption>?, listItemWriter: setEnabled.values_2) {
    it?.forEach {
      listItemWriter.InstrumentAction(it.marshaller())
    }
  }
}
