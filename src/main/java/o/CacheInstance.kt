/*
 * Keeps one OkHttp disk cache per distinct (maxSize, folder) pair in a shared map, so callers
 * asking for the same size and folder get the same CacheInstance. getInstance looks up the pair
 * under a lock, and cache() creates the Cache in the application's cache directory on its first
 * call. After that first call the same Cache is returned.
 */
package o

import com.app.dream11.dream11.DreamApplication
import java.io.File
import okhttp3.Cache

class CacheInstance private constructor(private val maxSize: Long, private val folder: String) {

    init {
        // This delegate is created but never stored or read.
        lazy { CacheClient(this) }
    }

    private val cacheLazy = lazy {
        // Built on the first cache() call, so the application must give its context by then.
        Cache(File(DreamApplication.getInstanceAsContext().cacheDir, folder), maxSize)
    }

    fun cache(): Cache {
        return cacheLazy.value
    }

    companion object {

        private val instances: HashMap<Int, CacheInstance> by lazy(CacheMapInitializer)

        fun getInstance(maxSize: Long, cacheFolder: String): CacheInstance {
            // The key is the sum of two hash codes, so different pairs can collide. The loop steps
            // to key+1, key+2 and so on until it finds the matching instance or an empty slot,
            // which then stores the new instance.
            var key = cacheFolder.hashCode() + maxSize.hashCode()
            return synchronized(instances) {
                var cacheInstance = instances[key]
                while (cacheInstance != null && (cacheInstance.maxSize != maxSize || cacheInstance.folder != cacheFolder)) {
                    key++
                    cacheInstance = instances[key]
                }
                if (cacheInstance == null) {
                    cacheInstance = CacheInstance(maxSize, cacheFolder)
                    instances[key] = cacheInstance
                }
                cacheInstance
            }
        }
    }
}
