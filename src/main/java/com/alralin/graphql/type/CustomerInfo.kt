package com.alralin.graphql.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The customer of a UPI collect order: the customer id and the VPA the collect request goes to.
 */
data class CustomerInfo(
  val id: String,
  val vpa: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("id", this@CustomerInfo.id)
    writer.writeString("vpa", this@CustomerInfo.vpa)
  }
}
