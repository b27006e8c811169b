package com.alneren.payment

import graphql.ResponseReader

/**
 * Adapts Reward.invoke to the reader-function shape.
 */
class RewardReader : (ResponseReader) -> ApplyCouponQuery.Reward {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Reward = ApplyCouponQuery.Reward.invoke(reader)
}
