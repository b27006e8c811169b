package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a [FetchWalletBalanceQuery.AsAlraLinWalletMeta] from a response reader.
 */
internal object AsAlraLinWalletMetaMapper :
  Function1<ResponseReader, FetchWalletBalanceQuery.AsAlraLinWalletMeta> {
  /**
   * Parsing lives in AsAlraLinWalletMeta's own invoke; this object only exposes it as a function
   * value.
   */
  override fun invoke(reader: ResponseReader): FetchWalletBalanceQuery.AsAlraLinWalletMeta =
      FetchWalletBalanceQuery.AsAlraLinWalletMeta.invoke(reader)
}
