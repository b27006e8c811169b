package o

import java.io.File
import okhttp3.Cache

/**
 * The HTTP cache of the payment SDK's client: a folder in the application's cache directory. Before
 * the SDK is started there is no application, and the client runs without a cache.
 */
class CacheHolder private constructor() {

    fun createCache(): Cache? = AppHolder.application?.let {
        Cache(File(it.cacheDir, CACHE_FOLDER), CACHE_SIZE)
    }

    companion object {
        private const val CACHE_FOLDER = "alralin_http_cache"
        private const val CACHE_SIZE = 10L * 1024 * 1024

        @JvmStatic
        val instance: CacheHolder by lazy { CacheHolder() }
    }
}
