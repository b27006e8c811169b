package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Top-level entry point: Data's constructor reads the whole response from responseReader.
 */
class WalletAutoDebitMutationResponseFieldMapper : ResponseFieldMapper<WalletAutoDebitMutation.Data> {
  override fun map(responseReader: ResponseReader): WalletAutoDebitMutation.Data = WalletAutoDebitMutation.Data(responseReader)}
