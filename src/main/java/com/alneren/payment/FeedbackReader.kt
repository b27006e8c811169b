/*
 * Carries no fields, so any instance behaves the same.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Feedback.invoke to the reader-function shape.
 */
class FeedbackReader : (ResponseReader) -> ApplyCouponQuery.Feedback {
  /**
   * Output and exceptions of Feedback.invoke pass through unchanged.
   */
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Feedback = ApplyCouponQuery.Feedback.invoke(reader)
}
