/*
 * Supplies a BnplInitiatePaymentMutation's variables in two forms: valueMap lists the raw values
 * keyed by variable name, and marshaller writes each one with a typed writer. offerTags is
 * optional input and appears in either form only when defined. Every other variable is always
 * present, in the same order in both methods.
 */
package com.alralin.graphql.api

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class BnplInitiatePaymentVariables internal constructor(private val mutation:
    com.alralin.graphql.api.BnplInitiatePaymentMutation) : com.apollographql.apollo.api.Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val result = LinkedHashMap<String, Any?>()

    result["merchantKey"] = mutation.merchantKey
    result["accountKey"] = mutation.accountKey
    result["customer"] = mutation.customer
    result["bnplName"] = mutation.bnplName
    result["amount"] = mutation.amount
    result["orderNumber"] = mutation.orderNumber
    result["postPaymentUrl"] = mutation.postPaymentUrl
    // An undefined offerTags is left out of the map entirely, but a defined one is stored even
    // when its value is null.
    if (mutation.offerTags.defined) {
      result["offerTags"] = mutation.offerTags.value
    }
    result["base64Request"] = mutation.base64Request
    result["checksum"] = mutation.checksum

    return result
  }

  override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
    return com.apollographql.apollo.api.internal.InputFieldMarshaller.invoke { writer ->
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeObject("customer", mutation.customer.marshaller())
    // bnplName is sent as its rawValue string, while valueMap keeps the bnplName object itself.
    writer.writeString("bnplName", mutation.bnplName.rawValue)
    writer.writeDouble("amount", mutation.amount)
    writer.writeString("orderNumber", mutation.orderNumber)
    // postPaymentUrl is an input object here, so it is written through its own marshaller rather
    // than as a string.
    writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    if (mutation.offerTags.defined) {
      // A null list is written as null; otherwise each tag is written as a string item
      writer.writeList("offerTags", mutation.offerTags.value?.let { value ->
          com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { listItem ->
              listItemWriter.writeString(listItem)
            }
          }
        })
    }
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeString("checksum", mutation.checksum)
  }
}
}
