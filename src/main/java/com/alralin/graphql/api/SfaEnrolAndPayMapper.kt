/*
 * Stateless function object that builds a VscEnrolAndPayMutation.SfaEnrolAndPay by handing the
 * ResponseReader to its constructor, which does the field reads.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import o.ResponseMapper

internal object SfaEnrolAndPayMapper : (ResponseReader) -> VscEnrolAndPayMutation.SfaEnrolAndPay {
  override fun invoke(reader: ResponseReader): VscEnrolAndPayMutation.SfaEnrolAndPay = VscEnrolAndPayMutation.SfaEnrolAndPay(reader)}
