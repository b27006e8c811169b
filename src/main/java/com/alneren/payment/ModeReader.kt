/*
 * Turns a ResponseReader into an ApplyCouponQuery.Mode by delegating to Mode.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class ModeReader : (ResponseReader) -> ApplyCouponQuery.Mode {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Mode = ApplyCouponQuery.Mode.invoke(reader)
}
