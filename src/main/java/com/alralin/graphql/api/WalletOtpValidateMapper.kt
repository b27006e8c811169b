/*
 * Stateless function object that maps a ResponseReader to
 * WalletOtpValidateMutation.WalletOtpValidate through that type's constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import o.ResponseMapper

internal object WalletOtpValidateMapper : (ResponseReader) -> WalletOtpValidateMutation.WalletOtpValidate {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.WalletOtpValidate = WalletOtpValidateMutation.WalletOtpValidate(reader)}
