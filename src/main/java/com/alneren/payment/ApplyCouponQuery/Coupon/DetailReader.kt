package com.alneren.payment

import graphql.ResponseReader

/**
 * Adapts Detail.invoke to the reader-function shape.
 */
class DetailReader : (ResponseReader) -> ApplyCouponQuery.Detail {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Detail = ApplyCouponQuery.Detail.invoke(reader)
}
