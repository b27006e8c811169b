/*
 * Writes each mutation variable into an InputFieldWriter using one typed call per field, in the
 * same order as the variables map; the nested customer and kycInfo inputs are written through
 * their own marshallers.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class WalletValidateOtpWithKycVariablesMarshaller(private val mutation: WalletValidateOtpWithKycMutation) :
    InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeString("otp", mutation.otp)
    writer.writeString("validateToken", mutation.validateToken)
    writer.writeString("deviceId", mutation.deviceId)
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("base64Request", mutation.base64Request)
    // walletName is written as its rawValue string, whereas valueMap stores the walletName object
    // itself.
    writer.writeString("walletName", mutation.walletName.rawValue)
    if (mutation.transactionAmount.defined) {
      writer.writeDouble("transactionAmount", mutation.transactionAmount.value)
    }
    if (mutation.walletVersionCode.defined) {
      writer.writeInt("walletVersionCode", mutation.walletVersionCode.value)
    }
    writer.writeObject("kycInfo", mutation.kycInfo.marshaller())
    if (mutation.meta.defined) {
      // meta is written through the JSONOBJECT custom type, so serializing its value depends on
      // how that custom type is handled by the writer.
      writer.writeCustom("meta", CustomType.JSONOBJECT, mutation.meta.value)
    }
  }
}
