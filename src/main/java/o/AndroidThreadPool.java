package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The background pool ExecutorHolder uses on Android: sized by the processor count, idle threads
 * (core ones too) end after a second.
 */
final class AndroidThreadPool {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private AndroidThreadPool() {
    }

    static ExecutorService newExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CPU_COUNT + 1, CPU_COUNT * 2 + 1, 1L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
