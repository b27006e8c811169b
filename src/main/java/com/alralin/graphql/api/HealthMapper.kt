package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a [FetchWalletListQuery.Health] from a response reader.
 */
internal object HealthMapper : Function1<ResponseReader, FetchWalletListQuery.Health> {
  /**
   * Exposes Health's own invoke as a function value for reading.
   */
  override fun invoke(reader: ResponseReader): FetchWalletListQuery.Health =
      FetchWalletListQuery.Health.invoke(reader)
}
