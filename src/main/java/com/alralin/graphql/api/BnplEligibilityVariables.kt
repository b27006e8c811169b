/*
 * Exposes a BnplEligibilityQuery's seven variables in two forms: valueMap returns the raw property
 * values keyed by variable name, and marshaller writes the same variables as typed input fields.
 * Both read from the wrapped query, in the same key order.
 */
package com.alralin.graphql.api

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class BnplEligibilityVariables internal constructor(private val query: com.alralin.graphql.api.BnplEligibilityQuery) :
    com.apollographql.apollo.api.Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    // A LinkedHashMap keeps insertion order, so the map's keys follow the order of the assignments
    // below.
    val result = LinkedHashMap<String, Any?>()

    result["merchantKey"] = query.merchantKey
    result["accountKey"] = query.accountKey
    result["customer"] = query.customer
    result["bnplName"] = query.bnplName
    result["amount"] = query.amount
    result["base64Request"] = query.base64Request
    result["checksum"] = query.checksum

    return result
  }

  override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
    return com.apollographql.apollo.api.internal.InputFieldMarshaller.invoke { writer ->
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    // customer is a nested input object written through its own marshaller, and bnplName is sent
    // as its rawValue string, whereas valueMap stores the bnplName object itself.
    writer.writeObject("customer", query.customer.marshaller())
    writer.writeString("bnplName", query.bnplName.rawValue)
    writer.writeDouble("amount", query.amount)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
}
