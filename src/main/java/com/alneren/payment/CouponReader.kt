/*
 * Reads one ApplyCouponQuery.Coupon from a ResponseReader by delegating to Coupon.invoke;
 * ItemReader uses it for list entries.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class CouponReader : (ResponseReader) -> ApplyCouponQuery.Coupon {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Coupon = ApplyCouponQuery.Coupon.invoke(reader)
}
