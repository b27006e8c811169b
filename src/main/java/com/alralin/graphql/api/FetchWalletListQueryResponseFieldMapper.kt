package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * The declared result is nullable; Data.invoke's result is returned unchanged.
 */
class FetchWalletListQueryResponseFieldMapper : ResponseFieldMapper<FetchWalletListQuery.Data?> {
  override fun map(responseReader: ResponseReader): FetchWalletListQuery.Data? =
      FetchWalletListQuery.Data.invoke(responseReader)
}
