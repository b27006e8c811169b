package o

import okhttp3.Interceptor
import okhttp3.Response

/** Network-level interceptor: asks servers not to send informational (1xx) interim responses. */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Expect") == null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().removeHeader("Expect").build())
    }
}
