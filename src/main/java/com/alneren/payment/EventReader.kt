/*
 * Turns a ResponseReader into an ApplyCouponQuery.Event by delegating to Event.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class EventReader : (ResponseReader) -> ApplyCouponQuery.Event {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Event = ApplyCouponQuery.Event.invoke(reader)
}
