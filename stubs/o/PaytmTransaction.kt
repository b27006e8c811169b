// Stand-in for the Paytm payment SDK's transaction (the SDK is not served). No payment is made
// here: a transaction fails unless a test has set the response Paytm would give.
package o

import android.app.Activity
import android.os.Bundle

class PaytmTransaction(val order: PaytmOrderRequest, private val callback: WebViewCallback) {

    fun start(activity: Activity, requestCode: Int) {
        val bundle = response
        response = null
        if (bundle != null) {
            callback.onResponse(bundle)
        } else {
            callback.onFailure("Transaction failed", Bundle())
        }
    }

    companion object {
        /** The response the next transaction gets (a test's own call). */
        @JvmStatic
        var response: Bundle? = null
    }
}
