/*
 * Keeps a small in-memory record of recent HTTP responses (url, headers, status code, CDN error
 * type), shared across the process through the companion object. Both cacheResponse and
 * getResponseMetaData block the calling thread with runBlocking and touch the list only inside
 * ResponseCache.update, which holds a Mutex for the duration. Writes keep at most 10 entries by
 * evicting the earliest one, and lookups fall back to a default record.
 */
package o

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

class IntentCompat {
    data class ResponseMetaData(
        val url: String,
        val responseHeaders: String,
        val httpStatusCode: Int,
        val cdnErrorType: String
    )

    class ResponseCache {
        private val mutex = Mutex()
        private val cache = mutableListOf<ResponseMetaData>()

        /**
         * The raw list is handed to the lambda only while the mutex is held, and the finally block
         * releases the lock even if the lambda throws; callers must not keep the list reference
         * after returning.
         */
        suspend fun update(started: (MutableList<ResponseMetaData>) -> Unit) {
            mutex.lock()
            try {
                started(cache)
            } finally {
                mutex.unlock()
            }
        }
    }

    companion object {
        private val responseCache = ResponseCache()

        fun cacheResponse(baseUrl: String, headers: String, httpStatusCode: Int, cdnErrorType: String) {
            runBlocking {
                responseCache.update { cache ->
                    if (cache.size >= 10) {
                        cache.removeAt(0) //remove oldest element
                    }
                    cache.add(ResponseMetaData(baseUrl, headers, httpStatusCode, cdnErrorType))
                }
            }
        }

        fun getResponseMetaData(url: String): ResponseMetaData {
            // Returned as is when nothing was cached for this url
            var response = ResponseMetaData(url, "{}", -1, "")
            runBlocking {
                responseCache.update { cache ->
                    for (item in cache) {
                        if (item.url == url) {
                            response = item
                            break
                        }
                    }
                }
            }
            return response
        }
    }
}
