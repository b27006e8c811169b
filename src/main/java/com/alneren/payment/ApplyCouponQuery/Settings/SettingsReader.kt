package com.alneren.payment

import graphql.ResponseReader

/**
 * Adapts Settings.invoke to the reader-function shape.
 */
class SettingsReader : (ResponseReader) -> ApplyCouponQuery.Settings {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Settings = ApplyCouponQuery.Settings.invoke(reader)
}
