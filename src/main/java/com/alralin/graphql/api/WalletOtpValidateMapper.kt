package com.alralin.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton: the WalletOtpValidate constructor parses everything from reader.
 */
internal object WalletOtpValidateMapper : ResponseMapper<WalletOtpValidateMutation.WalletOtpValidate> {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.WalletOtpValidate = WalletOtpValidateMutation.WalletOtpValidate(reader)}
