package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton: the AsAlraLinWalletMeta constructor reads this fragment from reader.
 */
internal object WalletOtpValidateAsAlraLinWalletMetaMapper : (ResponseReader) -> WalletOtpValidateMutation.AsAlraLinWalletMeta {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.AsAlraLinWalletMeta = WalletOtpValidateMutation.AsAlraLinWalletMeta(reader)}
