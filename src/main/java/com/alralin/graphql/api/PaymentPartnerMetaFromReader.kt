/*
 * This singleton Function1 forwards each ResponseReader to PaymentPartnerMeta.invoke and returns
 * its result unchanged, so PaymentPartnerMeta parsing can be passed around as a function value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentPartnerMetaFromReader : Function1<ResponseReader, WalletValidateOtpWithKycMutation.PaymentPartnerMeta> {
  override fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.PaymentPartnerMeta =
      WalletValidateOtpWithKycMutation.PaymentPartnerMeta.invoke(reader)
}
