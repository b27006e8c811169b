package com.alralin.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton: the PaymentPartnerMeta constructor reads this object from reader.
 */
internal object PaymentPartnerMetaMapper : ResponseMapper<WalletOtpValidateMutation.PaymentPartnerMeta> {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.PaymentPartnerMeta = WalletOtpValidateMutation.PaymentPartnerMeta(reader)}
