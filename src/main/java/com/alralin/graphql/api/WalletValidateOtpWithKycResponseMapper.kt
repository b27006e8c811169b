/*
 * Maps a mutation response to WalletValidateOtpWithKycMutation.Data by passing the ResponseReader
 * straight to Data.invoke, which does all field parsing; the mapper keeps no state of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WalletValidateOtpWithKycResponseMapper :
    ResponseFieldMapper<WalletValidateOtpWithKycMutation.Data> {
  override fun map(responseReader: ResponseReader): WalletValidateOtpWithKycMutation.Data {
    return WalletValidateOtpWithKycMutation.Data.invoke(responseReader)
  }
}
