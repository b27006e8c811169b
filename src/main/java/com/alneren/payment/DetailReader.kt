/*
 * Turns a ResponseReader into an ApplyCouponQuery.Detail by delegating to Detail.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class DetailReader : (ResponseReader) -> ApplyCouponQuery.Detail {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Detail = ApplyCouponQuery.Detail.invoke(reader)
}
