package o

import okhttp3.Interceptor

/** The network inspector's interceptor, when a debug build installs one; none by default. */
object DebugInterceptor {
    @Volatile
    private var interceptor: Interceptor? = null

    fun install(value: Interceptor?) {
        interceptor = value
    }

    fun isEnabled(): Boolean = interceptor != null

    fun getInterceptor(): Interceptor? = interceptor
}
