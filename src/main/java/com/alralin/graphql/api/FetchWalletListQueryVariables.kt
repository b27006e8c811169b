/*
 * Gives FetchWalletListQuery's variables in two forms: a key-value map from valueMap, and a
 * writer-driven form through a marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation

class FetchWalletListQueryVariables(
  private val `query`: FetchWalletListQuery
) : Operation.Variables() {
  /**
   * Builds a new map on each call, holding the same five keys that the marshaller writes.
   */
  override fun valueMap(): Map<String, Any> {
    val result = mutableMapOf<String, Any>()
    result["merchantKey"] = `query`.merchantKey
    result["accountKey"] = `query`.accountKey
    result["customerId"] = `query`.customerId
    result["base64Request"] = `query`.base64Request
    result["checksum"] = `query`.checksum
    return result
  }

  /**
   * Returns a fresh marshaller over the same query.
   */
  override fun marshaller(): InputFieldMarshaller = FetchWalletListQueryVariablesMarshaller(`query`)
}
