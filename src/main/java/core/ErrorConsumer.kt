package core

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Error end of a subscription whose failure needs no answer (the OTP read config: without it the
 * page simply gets no auto-read); the error is logged.
 */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w("AlraLin", "request failed", error)
    }
}
