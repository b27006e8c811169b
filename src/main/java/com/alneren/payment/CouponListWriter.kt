/*
 * Writes a nullable coupon list into a list-item writer, one object per coupon, using each
 * coupon's own marshaller.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseWriter as OutputWriter

class CouponListWriter : (List<ApplyCouponQuery.Coupon>?, OutputWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ApplyCouponQuery.Coupon>?, listItemWriter: OutputWriter.ListItemWriter) {
    // A null list writes no items, the same as an empty one.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller()) }
  }
}
