package com.alneren.payment.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The coupon a user applies to a pass purchase: the code and the entity (match) it is for.
 */
data class ApplyCouponInput(
  val couponCode: String,
  val entityId: String,
  val entityType: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("couponCode", couponCode)
    writer.writeString("entityId", entityId)
    writer.writeString("entityType", entityType)
  }
}
