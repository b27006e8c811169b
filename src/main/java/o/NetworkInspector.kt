package o

import android.util.Log
import okhttp3.Interceptor

/**
 * The network inspector of debug builds: a network interceptor that logs each exchange React
 * Native's client makes (method, URL, status, time taken).
 */
class NetworkInspector {
    companion object {
        private const val TAG = "NetworkInspector"

        fun createInterceptor(): Interceptor = Interceptor { chain ->
            val request = chain.request()
            val start = System.nanoTime()
            val response = chain.proceed(request)
            Log.d(TAG, "${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - start) / 1_000_000} ms")
            response
        }
    }
}
