/*
 * Reads one NotificationSubscriptionOption list element. The item is opened as a nested object and
 * passed to NotificationSubscriptionOptionReader, and the result is cast to
 * NotificationSubscriptionOption.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader
internal object NotificationSubscriptionOptionsReader : Function1<ResponseReader.ListItemReader, NotificationSubscriptionOption> {
  override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscriptionOption =
      reader.readObject(NotificationSubscriptionOptionReader) as NotificationSubscriptionOption
}
