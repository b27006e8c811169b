package com.alralin.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton: the SfaEnrolAndPay constructor parses everything from reader.
 */
internal object SfaEnrolAndPayMapper : ResponseMapper<VscEnrolAndPayMutation.SfaEnrolAndPay> {
  override fun invoke(reader: ResponseReader): VscEnrolAndPayMutation.SfaEnrolAndPay = VscEnrolAndPayMutation.SfaEnrolAndPay(reader)}
