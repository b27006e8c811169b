package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes AsAlraLinWalletMeta.invoke as a Function1 value for passing to readers.
 */
internal object AsAlraLinWalletMetaFromReader : Function1<ResponseReader, WalletValidateOtpWithKycMutation.AsAlraLinWalletMeta> {
  override fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.AsAlraLinWalletMeta =
      WalletValidateOtpWithKycMutation.AsAlraLinWalletMeta.invoke(reader)
}
