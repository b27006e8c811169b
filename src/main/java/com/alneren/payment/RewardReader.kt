/*
 * Turns a ResponseReader into an ApplyCouponQuery.Reward by delegating to Reward.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class RewardReader : (ResponseReader) -> ApplyCouponQuery.Reward {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Reward = ApplyCouponQuery.Reward.invoke(reader)
}
