package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton: the WalletOtpValidate constructor parses everything from reader.
 */
internal object WalletOtpValidateMapper : ResponseMapper<WalletOtpValidateMutation.WalletOtpValidate> {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.WalletOtpValidate = WalletOtpValidateMutation.WalletOtpValidate(reader)}
