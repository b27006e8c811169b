/*
 * Supplies the mutation's variables in two forms, both read from the same
 * WalletValidateOtpWithKycMutation: valueMap gives a plain name-to-value map, and marshaller gives
 * a writer of typed input fields. Non-optional fields are always present; transactionAmount,
 * walletVersionCode and meta are added only when their wrapper reports defined.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation

class WalletValidateOtpWithKycVariables(private val mutation: WalletValidateOtpWithKycMutation) :
    Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    result["accountKey"] = mutation.accountKey
    result["merchantKey"] = mutation.merchantKey
    result["customer"] = mutation.customer
    result["otp"] = mutation.otp
    result["validateToken"] = mutation.validateToken
    result["deviceId"] = mutation.deviceId
    result["checksum"] = mutation.checksum
    result["base64Request"] = mutation.base64Request
    result["walletName"] = mutation.walletName
    // If defined is false the key is left out entirely, which is not the same as a key mapped to
    // null.
    if (mutation.transactionAmount.defined) {
      result["transactionAmount"] = mutation.transactionAmount.value
    }
    if (mutation.walletVersionCode.defined) {
      result["walletVersionCode"] = mutation.walletVersionCode.value
    }
    result["kycInfo"] = mutation.kycInfo
    if (mutation.meta.defined) {
      result["meta"] = mutation.meta.value
    }
    return result
  }

  override fun marshaller(): InputFieldMarshaller {
    return WalletValidateOtpWithKycVariablesMarshaller(mutation)
  }
}
