/*
 * Exposes the VscEnrolAndPayMutation variables to Apollo both as a key-to-value map and as a
 * marshaller that writes the same keys through an InputFieldWriter. Thirteen fields are always
 * emitted. saveCard and consentType are emitted only when their wrappers report defined, so an
 * unset optional is left out rather than sent as null. Both forms read the mutation on each call.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

class VscEnrolAndPayMutationVariables internal constructor(mutation: VscEnrolAndPayMutation) : Operation.Variables() {
  private val mutation: VscEnrolAndPayMutation

  init {
    this.mutation = mutation
  }

  override fun valueMap(): Map<String, Any?> {
    val valuesMap = mutableMapOf<String, Any?>()
    valuesMap["merchantKey"] = mutation.merchantKey
    valuesMap["accountKey"] = mutation.accountKey
    valuesMap["customer"] = mutation.customer
    valuesMap["orderNumber"] = mutation.orderNumber
    valuesMap["token"] = mutation.token
    valuesMap["amount"] = mutation.amount
    valuesMap["cvv"] = mutation.cvv
    valuesMap["checksum"] = mutation.checksum
    valuesMap["base64Request"] = mutation.base64Request
    valuesMap["postPaymentUrl"] = mutation.postPaymentUrl
    valuesMap["vscDeviceId"] = mutation.vscDeviceId
    valuesMap["encryptedData"] = mutation.encryptedData
    valuesMap["correlationId"] = mutation.correlationId
    // The defined flag separates an unset optional from one explicitly set to null. If it is
    // unset, the key is absent; if it is defined with a null value, the map stores a null entry
    // under the key.
    if (mutation.saveCard.defined) {
      valuesMap["saveCard"] = mutation.saveCard.value
    }
    if (mutation.consentType.defined) {
      valuesMap["consentType"] = mutation.consentType.value
    }
    return valuesMap
  }

  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("accountKey", mutation.accountKey)
        // Like postPaymentUrl below, customer is a nested input object that serialises itself
        // through its own marshaller.
        writer.writeObject("customer", mutation.customer.marshaller())
        writer.writeString("orderNumber", mutation.orderNumber)
        writer.writeString("token", mutation.token)
        // amount is the only numeric field in this mutation and is written with writeDouble, not
        // as a string.
        writer.writeDouble("amount", mutation.amount)
        writer.writeString("cvv", mutation.cvv)
        writer.writeString("checksum", mutation.checksum)
        writer.writeString("base64Request", mutation.base64Request)
        writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
        writer.writeString("vscDeviceId", mutation.vscDeviceId)
        writer.writeString("encryptedData", mutation.encryptedData)
        writer.writeString("correlationId", mutation.correlationId)
        if (mutation.saveCard.defined) {
          writer.writeBoolean("saveCard", mutation.saveCard.value)
        }
        if (mutation.consentType.defined) {
          // The map holds the consentType value itself, but the written form is its rawValue
          // string. A defined null value reaches writeString as null through the safe call.
          writer.writeString("consentType", mutation.consentType.value?.rawValue)
        }
    }
  }
}
