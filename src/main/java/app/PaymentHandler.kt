package app

import android.content.Intent

/**
 * A payment finished in another app: that app's activity result comes back to it, and the screen
 * that started it cancels it when it goes.
 */
interface PaymentHandler {
    fun handleResult(base64Request: String, resultCode: Int, intent: Intent?)

    fun cancel()
}
