/*
 * Exposes the WalletFetchBalance parser as a function value, so it can be passed wherever a reader
 * function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a [FetchWalletBalanceQuery.WalletFetchBalance] from a response reader.
 */
internal object WalletFetchBalanceMapper :
  Function1<ResponseReader, FetchWalletBalanceQuery.WalletFetchBalance> {
  /**
   * Reads no fields itself; all parsing happens in WalletFetchBalance.invoke.
   */
  override fun invoke(reader: ResponseReader): FetchWalletBalanceQuery.WalletFetchBalance =
      FetchWalletBalanceQuery.WalletFetchBalance.invoke(reader)
}
