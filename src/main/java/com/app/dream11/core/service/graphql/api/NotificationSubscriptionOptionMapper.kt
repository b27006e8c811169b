package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import o.handleOnBackPressed
import o.remove

/**
 * Returns Any, so callers cast the result back to NotificationSubscriptionOption.
 */
class NotificationSubscriptionOptionMapper : handleOnBackPressed<Any> {
  override fun map(responseReader: remove): Any = NotificationSubscriptionOption.invoke(responseReader)
}
