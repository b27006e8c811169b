package com.alralin.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton: the AsPhonePeMeta constructor reads this fragment from reader.
 */
internal object AsPhonePeMetaMapper : ResponseMapper<WalletOtpValidateMutation.AsPhonePeMeta> {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.AsPhonePeMeta = WalletOtpValidateMutation.AsPhonePeMeta(reader)}
