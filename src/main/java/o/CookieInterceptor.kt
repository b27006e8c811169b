package o

import com.app.dream11.core.service.cache.CacheController
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {

    private val cacheLazy = lazy { CacheController() }
    private val cacheController: CacheController get() = cacheLazy.value

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        storeSessionCookie(response)
        return response
    }

    // Stores the last "connect.sid" part of each Set-Cookie header that has one.
    private fun storeSessionCookie(response: Response) {
        if (!response.headers("Set-Cookie").isEmpty()) {
            val cookie = response.headers("Set-Cookie")
            // A header without connect.sid leaves the stored value as it is.
            cookie.forEach { it.split(";").findLast { item -> item.contains("connect.sid") }?.let { part -> cacheController.setSessionCookie(part) } }
        }
    }
}
