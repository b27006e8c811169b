package com.alneren.payment

import graphql.ResponseReader
import graphql.ResponseMapper

/**
 * Maps a query response to its logout data.
 */
class State : ResponseMapper<ApplyCouponQuery.Logout> {
  /**
   * Any exception thrown by Logout.invoke reaches the caller unchanged.
   */
  override fun map(responseReader: ResponseReader): ApplyCouponQuery.Logout = ApplyCouponQuery.Logout.invoke(responseReader)
}
