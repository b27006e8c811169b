/*
 * Writes the storage layer's info and error lines to logcat under one tag, through companion
 * functions that need no instance.
 */
package o

import android.util.Log

/** Log lines of the preference store. */
class PrefsLogger(private val store: PrefsStore) {
    companion object {
        private const val TAG = "D11Storage"

        fun info(message: String) {
            Log.i(TAG, message)
        }

        fun error(message: String, throwable: Throwable) {
            Log.e(TAG, message, throwable)
        }
    }
}
