package com.app.dream11.react

import android.content.Intent

internal class WalletAccountCallback(
  private val walletName: String,
  private val impl: D11ReactJSIModuleImpl
) : (Int, Int, Intent?) -> Unit {
  /**
   * Forwards a wallet-linking activity result, with the wallet name fixed at construction, to
   * D11PaymentManager along with the module's app feature.
   */
  override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
    D11PaymentManager.onWalletLinkingResult(requestCode, resultCode, data, walletName, impl.appFeature)
  }
}
