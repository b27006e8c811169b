/*
 * Passes a wallet-link activity result to the payment manager without its request code, together
 * with the channel and the optional promise.
 */
package com.app.dream11.react

import android.content.Intent

import com.facebook.react.bridge.Promise

internal class WalletLinkResultHandler(private val walletChannel: String, private val callback: Promise?) :
    (Int, Int, Intent?) -> Unit {

    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        D11PaymentManager.walletLinkResult(resultCode, data, walletChannel, callback)
    }
}
