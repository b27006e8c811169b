/*
 * Stateless adapter that turns a ResponseReader into a WalletAutoDebitMutation.PaymentResult by
 * passing the reader straight to that type's constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import o.ResponseMapper

internal object PaymentResultMapper : (ResponseReader) -> WalletAutoDebitMutation.PaymentResult {
  override fun invoke(reader: ResponseReader): WalletAutoDebitMutation.PaymentResult = WalletAutoDebitMutation.PaymentResult(reader)}
