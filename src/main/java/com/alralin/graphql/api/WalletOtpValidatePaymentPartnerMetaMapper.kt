/*
 * Stateless function object that builds WalletOtpValidateMutation.PaymentPartnerMeta by passing
 * the ResponseReader to its constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletOtpValidatePaymentPartnerMetaMapper : (ResponseReader) -> WalletOtpValidateMutation.PaymentPartnerMeta {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.PaymentPartnerMeta = WalletOtpValidateMutation.PaymentPartnerMeta(reader)}
