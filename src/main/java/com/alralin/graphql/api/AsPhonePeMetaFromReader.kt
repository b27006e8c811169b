/*
 * Wraps WalletValidateOtpWithKycMutation.AsPhonePeMeta.invoke in a Function1 singleton, so code
 * expecting a function value can build AsPhonePeMeta from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsPhonePeMetaFromReader : Function1<ResponseReader, WalletValidateOtpWithKycMutation.AsPhonePeMeta> {
  override fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.AsPhonePeMeta =
      WalletValidateOtpWithKycMutation.AsPhonePeMeta.invoke(reader)
}
