package o

import okhttp3.Interceptor
import okhttp3.Response

/** Records the endpoint and status of each failed API response in the start-up log buffer. */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            common.LogBuffer.record("api_error", "${response.code} ${chain.request().url.encodedPath}")
        }
        return response
    }
}
