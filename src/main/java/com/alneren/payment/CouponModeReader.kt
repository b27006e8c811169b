/*
 * Holds no fields, so one instance can serve many reads.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts CouponMode.invoke to the reader-function shape.
 */
class CouponModeReader : (ResponseReader) -> ApplyCouponQuery.CouponMode {
  /**
   * Any result or exception of CouponMode.invoke passes through unchanged.
   */
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.CouponMode = ApplyCouponQuery.CouponMode.invoke(reader)
}
