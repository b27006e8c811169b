/*
 * Function-typed form of UnclaimedSubscriptionResponseFieldMapper: it builds a new
 * UnclaimedSubscription from the reader through its constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object UnclaimedSubscriptionMapper : Function1<ResponseReader, WatchAlneRenLiveQuery.UnclaimedSubscription> {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.UnclaimedSubscription =
      WatchAlneRenLiveQuery.UnclaimedSubscription(reader)
}
