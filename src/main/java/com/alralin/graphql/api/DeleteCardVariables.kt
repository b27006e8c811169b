/*
 * Holds a DeleteCardMutation's six variables, returning them as a name-to-value map from valueMap
 * and writing them through marshaller. All six are strings, with no nested objects or optional
 * fields, and both methods use the same order.
 */
package com.alralin.graphql.api

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class DeleteCardVariables internal constructor(private val mutation: com.alralin.graphql.api.DeleteCardMutation) :
    com.apollographql.apollo.api.Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val result = LinkedHashMap<String, Any?>()

    result["merchantKey"] = mutation.merchantKey
    result["accountKey"] = mutation.accountKey
    result["customerId"] = mutation.customerId
    result["token"] = mutation.token
    result["base64Request"] = mutation.base64Request
    result["checksum"] = mutation.checksum

    return result
  }

  /**
   * Each writeString call sets one input field, and its name must match the key used for that
   * variable in valueMap.
   */
  override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
    return com.apollographql.apollo.api.internal.InputFieldMarshaller.invoke { writer ->
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeString("customerId", mutation.customerId)
    writer.writeString("token", mutation.token)
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeString("checksum", mutation.checksum)
  }
}
}
