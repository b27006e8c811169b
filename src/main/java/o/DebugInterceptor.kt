package o

import okhttp3.Interceptor

/** The network inspector's interceptor: only a debug build's inspector (not in this tree) would add one, so there is none. */
object DebugInterceptor {
    fun isEnabled(): Boolean = false

    fun getInterceptor(): Interceptor? = null
}
