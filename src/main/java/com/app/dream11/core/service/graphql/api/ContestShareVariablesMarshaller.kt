package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import o.OnBackPressedCallback
import o.initializeReflectiveFields
import o.`ComponentActivity$4`

class ContestShareVariablesMarshaller(private val query: ContestShareQuery) : OnBackPressedCallback {

  override fun marshal(writer: initializeReflectiveFields) {
    writer.valueOf("site", query.site)
    writer.`$values`("matchId", query.matchId)
    writer.`$values`("tourId", query.tourId)
    // Only contestId is written with the ID custom type; site, matchId and tourId use plain writer
    // calls.
    writer.values("contestId", CustomType.ID as `ComponentActivity$4`, query.contestId)
  }
}
