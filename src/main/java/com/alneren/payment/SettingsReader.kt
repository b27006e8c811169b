/*
 * Holds no state, so instances can be reused freely.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Settings.invoke to the reader-function shape.
 */
class SettingsReader : (ResponseReader) -> ApplyCouponQuery.Settings {
  /**
   * Passes the reader straight to Settings.invoke.
   */
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Settings = ApplyCouponQuery.Settings.invoke(reader)
}
