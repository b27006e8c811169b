package com.alneren.payment

import graphql.ResponseReader

/**
 * Reads one nested list item as an object by handing its reader to CouponReader.
 */
class ItemReader : (ResponseReader.ObjectReader) -> ApplyCouponQuery.Coupon {
  override fun invoke(reader: ResponseReader.ObjectReader): ApplyCouponQuery.Coupon =
      reader.read(CouponReader())
}
