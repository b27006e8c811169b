/*
 * Exposes a WatchAlneRenLiveQuery's variables in two forms, a plain map and a typed field
 * marshaller, both read from the query on each call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
class WatchAlneRenLiveQueryVariables internal constructor(
    private val query: WatchAlneRenLiveQuery
) : Operation.Variables() {
  // isVideoEnabled is only sent when it was explicitly set on the query.
  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    // LinkedHashMap keeps the keys in insertion order: site, matchId, then isVideoEnabled.
    put("site", query.site)
    put("matchId", query.matchId)
    if (query.isVideoEnabled.defined) {
      put("isVideoEnabled", query.isVideoEnabled.value)
    }
  }

  /**
   * Writes the same fields as valueMap, in the same order, with matchId typed as an Int.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    if (query.isVideoEnabled.defined) {
      writer.writeBoolean("isVideoEnabled", query.isVideoEnabled.value)
    }
  }
}
