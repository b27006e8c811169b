/*
 * Wraps WalletValidateOtpWithKyc.invoke as a Function1 singleton; each call hands the given
 * ResponseReader to that factory and returns the parsed WalletValidateOtpWithKyc object as is.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletValidateOtpWithKycFromReader : Function1<ResponseReader, WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc> {
  override fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc =
      WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc.invoke(reader)
}
