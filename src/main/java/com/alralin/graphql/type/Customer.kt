/*
 * Serialises the customer input: id is always written, and each optional Input only when it is
 * defined.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import kotlin.String

/**
 * The customer an order is for. Only id is required; an absent field is not written.
 */
data class Customer(
  val id: String,
  val phone: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val meta: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("id", this@Customer.id)
    // An Input defined with a null value still writes the key with null, unlike Input.absent(),
    // which writes nothing; Customer("c1") therefore sends only id.
    if (this@Customer.phone.defined) {
      writer.writeString("phone", this@Customer.phone.value)
    }
    if (this@Customer.email.defined) {
      writer.writeString("email", this@Customer.email.value)
    }
    if (this@Customer.meta.defined) {
      writer.writeString("meta", this@Customer.meta.value)
    }
  }
}
