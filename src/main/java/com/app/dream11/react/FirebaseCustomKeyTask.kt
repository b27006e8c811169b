/*
 * Records one key and value as a crash-report custom key, then passes only the value to the
 * module's app feature.
 */
package com.app.dream11.react

import common.CrashKeys

internal class FirebaseCustomKeyTask(
  private val key: String,
  private val value: String,
  private val impl: D11ReactJSIModuleImpl
) : () -> Unit {
  override fun invoke() {
      CrashKeys.setCustomKey(key, value)
      impl.appFeature.recordCustomValue(value)
  }
}
