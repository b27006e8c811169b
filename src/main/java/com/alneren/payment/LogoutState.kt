package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Maps a query response to its logout data.
 */
class State : ResponseMapper<ApplyCouponQuery.Logout> {
  /**
   * Any exception thrown by Logout.invoke reaches the caller unchanged.
   */
  override fun map(responseReader: ResponseReader): ApplyCouponQuery.Logout = ApplyCouponQuery.Logout.invoke(responseReader)
}
