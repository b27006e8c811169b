package o

import android.os.Handler
import android.os.Looper

/** Runs the recorded answers on the main thread, after the call that asked returns. */
object Dispatcher {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
