/*
 * Stateless function object that reads the AsPhonePeMeta fragment by passing the ResponseReader to
 * its constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletOtpValidateAsPhonePeMetaMapper : (ResponseReader) -> WalletOtpValidateMutation.AsPhonePeMeta {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.AsPhonePeMeta = WalletOtpValidateMutation.AsPhonePeMeta(reader)}
