package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a [FetchWalletListQuery.Icon] from a response reader.
 */
internal object IconMapper : Function1<ResponseReader, FetchWalletListQuery.Icon> {
  /**
   * Exposes Icon's own invoke as a function value for reading.
   */
  override fun invoke(reader: ResponseReader): FetchWalletListQuery.Icon =
      FetchWalletListQuery.Icon.invoke(reader)
}
