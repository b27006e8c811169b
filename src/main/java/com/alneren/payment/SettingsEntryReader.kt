/*
 * No fields, so one instance can be shared across reads.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts SettingsEntry.invoke to the reader-function shape.
 */
class SettingsEntryReader : (ResponseReader) -> ApplyCouponQuery.SettingsEntry {
  /**
   * Results and exceptions come straight from SettingsEntry.invoke.
   */
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.SettingsEntry = ApplyCouponQuery.SettingsEntry.invoke(reader)
}
