package o

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/** Logs each call's request and response (headers and bodies) under the given tag. */
object UserLoggingInterceptor {
    @JvmStatic
    fun create(tag: String): Interceptor =
        HttpLoggingInterceptor { message -> Log.d(tag, message) }.setLevel(HttpLoggingInterceptor.Level.BODY)
}
