/*
 * Writes the five FetchWalletListQuery variables into the input writer as strings.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class FetchWalletListQueryVariablesMarshaller(
  private val `query`: FetchWalletListQuery
) : InputFieldMarshaller {
  /**
   * Each key is written on every call, with no optional checks, and the names match the keys in
   * valueMap.
   */
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", `query`.merchantKey)
    writer.writeString("accountKey", `query`.accountKey)
    writer.writeString("customerId", `query`.customerId)
    writer.writeString("base64Request", `query`.base64Request)
    writer.writeString("checksum", `query`.checksum)
  }
}
