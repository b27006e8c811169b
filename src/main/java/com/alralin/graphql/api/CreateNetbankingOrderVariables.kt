/*
 * Carries a CreateNetbankingOrderMutation's variables: valueMap lists them as raw values, and
 * marshaller writes them with typed writers. Both cover the same nine variables in the same order,
 * from customer to merchantKey. None of them is optional, so every variable is always included in
 * both forms.
 */
package com.alralin.graphql.api

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class CreateNetbankingOrderVariables internal constructor(private val mutation: com.alralin.graphql.api.CreateNetbankingOrderMutation) : com.apollographql.apollo.api.Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    // The LinkedHashMap keeps insertion order, so the map's keys match the order of the writes in
    // marshaller.
    val result = LinkedHashMap<String, Any?>()

    result["customer"] = mutation.customer
    result["orderNumber"] = mutation.orderNumber
    result["token"] = mutation.token
    result["amount"] = mutation.amount
    result["checksum"] = mutation.checksum
    result["base64Request"] = mutation.base64Request
    result["postPaymentUrl"] = mutation.postPaymentUrl
    result["accountKey"] = mutation.accountKey
    result["merchantKey"] = mutation.merchantKey

    return result
  }

  override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
    return com.apollographql.apollo.api.internal.InputFieldMarshaller.invoke { writer ->
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeString("orderNumber", mutation.orderNumber)
    writer.writeString("token", mutation.token)
    // amount uses writeDouble, not writeString, as in the other payment operations.
    writer.writeDouble("amount", mutation.amount)
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeString("merchantKey", mutation.merchantKey)
  }
}
}
