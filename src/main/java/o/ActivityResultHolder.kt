package o

import android.content.Intent

/**
 * Holds the one callback that receives the result of the payment screen opened last
 * (request code, result code, data). Each payment call sets it before opening its screen, so
 * a later call replaces an earlier one.
 */
object ActivityResultHolder {
    private var callback: ((Int, Int, Intent?) -> Unit)? = null

    @JvmStatic
    fun setCallback(callback: (Int, Int, Intent?) -> Unit) {
        this.callback = callback
    }

    @JvmStatic
    fun callback(): ((Int, Int, Intent?) -> Unit)? = callback

    /** Hands an activity result to the callback, if one is set. */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callback?.invoke(requestCode, resultCode, data)
    }
}
