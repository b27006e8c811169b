/*
 * Exposes FetchWalletBalanceQuery's PaymentPartnerMeta parser as a function value, so it can be
 * passed wherever a reader function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a [FetchWalletBalanceQuery.PaymentPartnerMeta] from a response reader.
 */
internal object PaymentPartnerMetaMapper :
  Function1<ResponseReader, FetchWalletBalanceQuery.PaymentPartnerMeta> {
  /**
   * Reads no fields itself; all parsing happens in PaymentPartnerMeta.invoke.
   */
  override fun invoke(reader: ResponseReader): FetchWalletBalanceQuery.PaymentPartnerMeta =
      FetchWalletBalanceQuery.PaymentPartnerMeta.invoke(reader)
}
