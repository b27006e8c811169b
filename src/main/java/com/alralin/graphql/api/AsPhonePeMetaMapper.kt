/*
 * Exposes the nested AsPhonePeMeta type's own parser as a function value that takes a response
 * reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a [FetchWalletBalanceQuery.AsPhonePeMeta] from a response reader.
 */
internal object AsPhonePeMetaMapper :
  Function1<ResponseReader, FetchWalletBalanceQuery.AsPhonePeMeta> {
  /**
   * Reads no fields itself; all parsing happens in AsPhonePeMeta.invoke.
   */
  override fun invoke(reader: ResponseReader): FetchWalletBalanceQuery.AsPhonePeMeta =
      FetchWalletBalanceQuery.AsPhonePeMeta.invoke(reader)
}
