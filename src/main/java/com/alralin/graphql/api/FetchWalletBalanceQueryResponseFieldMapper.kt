package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * The declared result is nullable; Data.invoke's result is returned unchanged.
 */
class FetchWalletBalanceQueryResponseFieldMapper : ResponseFieldMapper<FetchWalletBalanceQuery.Data?> {
  override fun map(responseReader: ResponseReader): FetchWalletBalanceQuery.Data? =
      FetchWalletBalanceQuery.Data.invoke(responseReader)
}
