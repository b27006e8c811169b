/*
 * Settles a React Native promise from the activity result of the net banking flow. Only request
 * code 600 is handled, and results for any other code leave the promise untouched.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Result
import com.facebook.react.bridge.Promise
import com.google.gson.Gson

class D11PaymentManagerNetBankingListener(
    private val callback: Promise,
) : (Int, Int, Intent?) -> Unit {

    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        // Net banking request code
        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("result")) {
                    // The "result" extra holds JSON that Gson parses into Result, and a null
                    // string leaves result null.
                    val result = data.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
                    if (result?.data != null) {
                        callback.resolve(D11PaymentManager.toWritableMap(mapOf("success" to true)))
                    }
                }
            } else {
                // Any non-OK code, such as a cancel, goes to errorMapFromIntent, and data may
                // be null here.
                callback.resolve(
                    D11PaymentManager.errorMapFromIntent(data)
                )
            }
        }
    }
}
