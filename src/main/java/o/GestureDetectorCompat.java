/*
 * Implementations take a ThreadFactory and return an ExecutorService whose threads that factory is
 * expected to create.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the single-thread executors (PoolableExecutors.ExecutorFactory).
 */
public interface GestureDetectorCompat {
    ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory);
}
