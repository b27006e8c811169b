package com.alralin.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton: the WalletAutoDebit constructor parses everything from reader.
 */
internal object WalletAutoDebitMapper : ResponseMapper<WalletAutoDebitMutation.WalletAutoDebit> {
  override fun invoke(reader: ResponseReader): WalletAutoDebitMutation.WalletAutoDebit = WalletAutoDebitMutation.WalletAutoDebit(reader)}
