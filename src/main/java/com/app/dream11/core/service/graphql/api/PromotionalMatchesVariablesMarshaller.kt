package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
class PromotionalMatchesVariablesMarshaller(
  private val query: PromotionalMatchesQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // tourIds is written only when the optional input was set
    if (query.tourIds.defined) {
      // If the input is set but holds null, an explicit null is written instead of leaving tourIds
      // out.
      writer.writeList("tourIds", query.tourIds.value?.let { value ->
        IntListWriter(value)
      })
    }
  }
}
