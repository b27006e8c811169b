/*
 * Writes each NotificationSubscriptionOption of a list as a nested object through that element's
 * own marshaller, keeping list order. A null list writes no items at all.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseWriter
internal object NotificationSubscriptionOptionsWriter : Function2<List<NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(it: List<NotificationSubscriptionOption>?, listItemWriter: ResponseWriter.ListItemWriter) {
    it?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
