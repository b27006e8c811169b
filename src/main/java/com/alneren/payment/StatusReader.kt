/*
 * Turns a ResponseReader into an ApplyCouponQuery.Status by delegating to Status.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class StatusReader : (ResponseReader) -> ApplyCouponQuery.Status {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Status = ApplyCouponQuery.Status.invoke(reader)
}
