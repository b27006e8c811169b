package core

/** The fragment under the retry sheet, told when the user asks to try again. */
interface RetryCallback {
    fun onRetry()
}
