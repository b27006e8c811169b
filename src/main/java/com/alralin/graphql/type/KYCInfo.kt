package com.alralin.graphql.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The KYC details sent with the wallet OTP when the in-house wallet is created. The two optional
 * fields are not written when absent.
 */
data class KYCInfo(
  val name: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val firstName: String,
  val lastName: String,
  val dateOfBirth: String,
  val pan: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@KYCInfo.name.defined) {
      writer.writeString("name", this@KYCInfo.name.value)
    }
    if (this@KYCInfo.email.defined) {
      writer.writeString("email", this@KYCInfo.email.value)
    }
    writer.writeString("firstName", this@KYCInfo.firstName)
    writer.writeString("lastName", this@KYCInfo.lastName)
    writer.writeString("dateOfBirth", this@KYCInfo.dateOfBirth)
    writer.writeString("pan", this@KYCInfo.pan)
  }
}
