/*
 * Builds Handlers whose messages are asynchronous where the platform allows, so the looper's
 * synchronization barriers do not hold them back. It picks the mechanism by API level. The init
 * block also builds one for the main looper as a coroutine dispatcher, discarding the result and
 * any failure.
 */
package common

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-looper context eagerly; a failure is swallowed.
        runCatching {
            createHandler(
                Looper.getMainLooper(),
                true
            ).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the static Handler.createAsync is called through reflection, and a
                // lookup failure here is not caught.
                val method =
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                method.invoke(null, looper) as Handler
            } else {
                try {
                    // Below API 28 it tries the hidden (Looper, Callback, Boolean) constructor and
                    // falls back to a normal Handler if that constructor is absent.
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
