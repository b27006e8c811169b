/*
 * Serializes the message body input, always writing text and writing each optional string field
 * only when its Input is defined.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class SendbirdMessage(
  val text: String,
  val customType: Input<String> = Input.absent(),
  val `data`: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("text", text)
    // A defined Input may still carry null, which is then written as null.
    if (customType.defined) {
      writer.writeString("customType", customType.value)
    }
    if (`data`.defined) {
      writer.writeString("data", `data`.value)
    }
  }
}
