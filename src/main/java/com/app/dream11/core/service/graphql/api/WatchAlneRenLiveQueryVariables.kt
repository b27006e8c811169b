package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$3`
import o.OnBackPressedCallback

class WatchAlneRenLiveQueryVariables internal constructor(
    private val query: WatchAlneRenLiveQuery
) : `ComponentActivity$3`.values() {
  // isVideoEnabled is only sent when it was explicitly set on the query.
  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    // LinkedHashMap keeps insertion order: site, matchId, then isVideoEnabled when present.
    put("site", query.site)
    put("matchId", query.matchId)
    if (query.isVideoEnabled.Instrument) {
      put("isVideoEnabled", query.isVideoEnabled.InstrumentAction)
    }
  }

  /**
   * Writes the same fields as valueMap, in the same order.
   */
  override fun marshaller(): OnBackPressedCallback = OnBackPressedCallback.invoke { writer ->
    writer.valueOf("site", query.site)
    writer.`$values`("matchId", query.matchId)
    // Keep this condition matching valueMap so both forms carry identical fields.
    if (query.isVideoEnabled.Instrument) {
      writer.values("isVideoEnabled", query.isVideoEnabled.InstrumentAction)
    }
  }
}
