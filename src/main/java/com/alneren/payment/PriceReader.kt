/*
 * Turns a ResponseReader into an ApplyCouponQuery.Price by delegating to Price.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class PriceReader : (ResponseReader) -> ApplyCouponQuery.Price {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Price = ApplyCouponQuery.Price.invoke(reader)
}
