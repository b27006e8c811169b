package o

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the session's auth header on each request. A 401 or 403 answer is retried once when the
 * callback says the request may be retried; otherwise, when the callback handles the error, it is
 * told of the auth failure.
 */
class AuthHandler(private val callback: Callback) : Interceptor {

    interface Callback {
        fun getAuthHeaderValue(): String
        fun getTokenKey(): String
        fun shouldHandleError(httpCode: Int, body: String?, url: String): Boolean
        fun getAuthHeader(): Pair<String, String>
        fun onAuthFailure(isAccessTokenExpired: Boolean)
        fun shouldRetryRequest(httpCode: Int, body: String?, url: String): Boolean
        fun onRefreshFailure()
        fun getTokenCoolOffPeriod(): Long
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = withAuth(chain.request())
        val response = chain.proceed(request)
        if (response.code != 401 && response.code != 403) return response
        val url = request.url.toString()
        val body = response.peekBody(MAX_ERROR_BODY).string()
        if (callback.shouldRetryRequest(response.code, body, url)) {
            response.close()
            return chain.proceed(withAuth(chain.request()))
        }
        if (callback.shouldHandleError(response.code, body, url)) {
            callback.onAuthFailure(false)
        }
        return response
    }

    private fun withAuth(request: okhttp3.Request): okhttp3.Request {
        val header = callback.getAuthHeader()
        if (header.first.isEmpty() || header.second.isEmpty()) return request
        return request.newBuilder().header(header.first, header.second).build()
    }

    private companion object {
        const val MAX_ERROR_BODY = 64L * 1024
    }
}
