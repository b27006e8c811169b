/*
 * Supplies the unlink mutation's variables to Apollo in two forms that share one key set. valueMap
 * gives a plain map of five values, and marshaller writes the same five fields through an
 * InputFieldWriter. Both read the wrapped mutation each time they run, so nothing is captured when
 * this object is built.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

class UnLinkAmazonpayWalletMutationVariables internal constructor(mutation: UnLinkAmazonpayWalletMutation) : Operation.Variables() {
  private val mutation: UnLinkAmazonpayWalletMutation

  init {
    this.mutation = mutation
  }

  /**
   * Builds a new map on each call, and all five keys are always present whatever their values.
   */
  override fun valueMap(): Map<String, Any?> {
    val valuesMap = mutableMapOf<String, Any?>()
    valuesMap["merchantKey"] = mutation.merchantKey
    valuesMap["accountKey"] = mutation.accountKey
    valuesMap["customer"] = mutation.customer
    valuesMap["base64Request"] = mutation.base64Request
    valuesMap["checksum"] = mutation.checksum
    return valuesMap
  }

  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("accountKey", mutation.accountKey)
        // In the map, customer is kept as the object itself. Here it is written as a nested input
        // object through its own marshaller rather than as a string.
        writer.writeObject("customer", mutation.customer.marshaller())
        writer.writeString("base64Request", mutation.base64Request)
        writer.writeString("checksum", mutation.checksum)
    }
  }
}
