/*
 * Keeps no state between calls, so instances are interchangeable.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Discount.invoke to the reader-function shape.
 */
class DiscountReader : (ResponseReader) -> ApplyCouponQuery.Discount {
  /**
   * Returns whatever Discount.invoke builds; its exceptions propagate.
   */
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Discount = ApplyCouponQuery.Discount.invoke(reader)
}
