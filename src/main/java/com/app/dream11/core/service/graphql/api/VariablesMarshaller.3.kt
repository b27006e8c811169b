package com.app.dream11.core.service.graphql.api

import o.OnBackPressedCallback
import o.initializeReflectiveFields

class VariablesMarshaller(
  private val query: PromotionalMatchesQuery
) : OnBackPressedCallback {
  override fun marshal(writer: initializeReflectiveFields) {
    writer.valueOf("slug", query.slug)
    // tourIds is written only when the optional input was set
    if (query.tourIds.Instrument) {
      // If the input is set but holds null, an explicit null is written instead of leaving tourIds
      // out.
      writer.values("tourIds", query.tourIds.InstrumentAction?.let { value ->
        IntListWriter(value)
      })
    }
  }
}
