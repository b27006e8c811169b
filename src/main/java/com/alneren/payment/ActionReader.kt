/*
 * Turns a ResponseReader into an ApplyCouponQuery.Action by delegating to Action.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class ActionReader : (ResponseReader) -> ApplyCouponQuery.Action {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Action = ApplyCouponQuery.Action.invoke(reader)
}
