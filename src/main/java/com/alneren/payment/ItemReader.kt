/*
 * Reads one coupon entry of a list as a nested object, handing the parsing to a CouponReader.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class ItemReader : (ResponseReader.ListItemReader) -> ApplyCouponQuery.Coupon {
  /**
   * A new CouponReader is made per item; it holds no state.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ApplyCouponQuery.Coupon =
      reader.readObject(CouponReader())
}
