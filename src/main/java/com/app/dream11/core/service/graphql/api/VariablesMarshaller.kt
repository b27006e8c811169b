/*
 * Serializes a MyMatchesCarouselQuery's variables into an Apollo input field writer under their
 * GraphQL names.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as ResponseWriter

class VariablesMarshaller(
  private val query: MyMatchesCarouselQuery
) : Marshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString("slug", query.slug)
    // Optional variables are written only when they were set
    if (query.startTime.defined) {
      var _v = query.startTime.value
      // A defined startTime can hold null; the safe call then passes a null marshaller rather than
      // skipping the write.
      writer.writeObject("startTime", _v?.marshaller())
    }
    if (query.showJoinCount.defined) {
      writer.writeBoolean("showJoinCount", query.showJoinCount.value)
    }
  }
}
