package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import o.remove

/**
 * Reads one list element through NotificationSubscriptionOptionReader; a null or other-typed
 * result fails the cast.
 */
internal object NotificationSubscriptionOptionsReader : Function1<remove.valueOf, NotificationSubscriptionOption> {
  override fun invoke(reader: remove.valueOf): NotificationSubscriptionOption =
      reader.values(NotificationSubscriptionOptionReader) as NotificationSubscriptionOption
}
