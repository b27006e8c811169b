/*
 * Writes the FetchWalletBalanceQuery variables into an input writer. The five string keys and
 * walletName are written on every call, while three optional values are checked first.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class FetchWalletBalanceQueryVariablesMarshaller(
  private val `query`: FetchWalletBalanceQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", `query`.merchantKey)
    writer.writeString("accountKey", `query`.accountKey)
    writer.writeString("customerId", `query`.customerId)
    writer.writeString("checksum", `query`.checksum)
    writer.writeString("base64Request", `query`.base64Request)
    // An optional whose Input is not defined is skipped entirely, so the variable is left out
    // rather than sent as null.
    if (`query`.deviceId.defined) {
      writer.writeString("deviceId", `query`.deviceId.value)
    }
    // walletName is written as its rawValue string, not as the object itself.
    writer.writeString("walletName", `query`.walletName.rawValue)
    if (`query`.transactionAmount.defined) {
      writer.writeDouble("transactionAmount", `query`.transactionAmount.value)
    }
    if (`query`.walletVersionCode.defined) {
      writer.writeInt("walletVersionCode", `query`.walletVersionCode.value)
    }
  }
}
