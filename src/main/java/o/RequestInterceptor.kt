package o

import okhttp3.Interceptor
import okhttp3.Response

/** Tags each API request as coming from the Android app. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("x-app-platform", "android").build())
}
