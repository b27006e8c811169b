package com.alneren.payment

import graphql.ResponseReader

/**
 * Adapts Feedback.invoke to the reader-function shape.
 */
class FeedbackReader : (ResponseReader) -> ApplyCouponQuery.Feedback {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Feedback = ApplyCouponQuery.Feedback.invoke(reader)
}
