/*
 * Stateless function object that creates a WalletAutoDebitMutation.WalletAutoDebit from a
 * ResponseReader through that type's constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import o.ResponseMapper

internal object WalletAutoDebitMapper : (ResponseReader) -> WalletAutoDebitMutation.WalletAutoDebit {
  override fun invoke(reader: ResponseReader): WalletAutoDebitMutation.WalletAutoDebit = WalletAutoDebitMutation.WalletAutoDebit(reader)}
