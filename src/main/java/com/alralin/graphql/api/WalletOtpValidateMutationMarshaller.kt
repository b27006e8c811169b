/*
 * Writes the WalletOtpValidateMutation input fields to an InputFieldWriter for Apollo. Nine fields
 * are always written, including deviceId and the walletName rawValue, and customer goes out as a
 * nested object through its own marshaller. transactionAmount and walletVersionCode are written
 * only when defined, so an unset one is left out of the output.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class WalletOtpValidateMutationMarshaller(mutation: WalletOtpValidateMutation) : InputFieldMarshaller {
  private val mutation: WalletOtpValidateMutation

  init {
    this.mutation = mutation
  }

  override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("accountKey", mutation.accountKey)
        writer.writeObject("customer", mutation.customer.marshaller())
        writer.writeString("otp", mutation.otp)
        writer.writeString("validateToken", mutation.validateToken)
        writer.writeString("base64Request", mutation.base64Request)
        writer.writeString("checksum", mutation.checksum)
        writer.writeString("deviceId", mutation.deviceId)
        writer.writeString("walletName", mutation.walletName.rawValue)
        // Only the defined flag is checked, so a defined null value still writes the key with a
        // null value.
        if (mutation.transactionAmount.defined) {
          writer.writeDouble("transactionAmount", mutation.transactionAmount.value)
        }
        if (mutation.walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", mutation.walletVersionCode.value)
        }
    }
}
