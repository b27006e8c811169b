/*
 * Forwards an activity result to the payment manager's wallet-linking handler, adding the wallet
 * name and the bridge's app feature.
 */
package com.app.dream11.react

import android.content.Intent

internal class WalletAccountResultHandler(private val walletName: String, private val bridge: D11ReactJSIModuleImpl) :
    (Int, Int, Intent?) -> Unit {

    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        D11PaymentManager.onWalletLinkingResult(requestCode, resultCode, data, walletName, bridge.appFeature)
    }
}
