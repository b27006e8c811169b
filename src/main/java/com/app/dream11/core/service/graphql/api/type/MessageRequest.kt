/*
 * Serializes the GraphQL input for sending a message, passing the nested message to its own
 * marshaller and adding the invite code only when supplied.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class MessageRequest(
  val message: SendbirdMessage,
  val inviteCode: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeObject("message", message.marshaller())
    // An absent inviteCode is left out of the payload, while a defined one is written even if its
    // value is null.
    if (inviteCode.defined) {
      writer.writeString("inviteCode", inviteCode.value)
    }
  }
}
