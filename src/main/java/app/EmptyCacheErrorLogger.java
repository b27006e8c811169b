/*
 * A CacheErrorLogger that discards every error, handed out as one lazily created shared instance.
 */
package app;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.CacheErrorLogger.CacheErrorCategory;

public class EmptyCacheErrorLogger implements CacheErrorLogger {

    public static EmptyCacheErrorLogger getInstance() {
        // Synchronizing on the class keeps two threads from creating separate instances.
        synchronized (EmptyCacheErrorLogger.class) {
            if (instance == null) {
                instance = new EmptyCacheErrorLogger();
            }
            return instance;
        }
    }

    private EmptyCacheErrorLogger() {
    }

    /**
     * Ignores all arguments, so nothing is recorded.
     */
    @Override
    public void logError(CacheErrorCategory category, Class<?> origin, String message, Throwable throwable) {
    }

    private static EmptyCacheErrorLogger instance;
}
