/*
 * Turns a ResponseReader into an ApplyCouponQuery.Error by delegating to Error.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class ErrorReader : (ResponseReader) -> ApplyCouponQuery.Error {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Error = ApplyCouponQuery.Error.invoke(reader)
}
