/*
 * Holds one process-wide set of executors, created eagerly when the class loads: a general pool
 * for background work, a single-thread scheduler for delayed tasks, and a direct executor. The
 * direct executor runs tasks inline but falls back to the general pool once nesting gets deep, so
 * the two share the pool. Callers reach all three only through the static getters.
 */
package o;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();
    /**
     * On a plain JVM this is a cached thread pool; when the runtime name mentions android,
     * AndroidThreadPool supplies the pool instead.
     */
    private final ExecutorService executorService = !isAndroid() ? Executors.newCachedThreadPool() : AndroidThreadPool.newExecutor();
    private final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    private final Executor directExecutor = new DirectExecutor();

    private static boolean isAndroid() {
        // A missing property counts as not Android, and lower-casing with Locale.US keeps the
        // check independent of the default locale.
        String property = System.getProperty("java.runtime.name");
        if (property == null) {
            return false;
        }
        return property.toLowerCase(Locale.US).contains("android");
    }

    private ExecutorHolder() {
    }

    public static ExecutorService getExecutorService() {
        return INSTANCE.executorService;
    }

    static ScheduledExecutorService getScheduledExecutor() {
        return INSTANCE.scheduledExecutor;
    }

    static Executor getDirectExecutor() {
        return INSTANCE.directExecutor;
    }

    // Runs tasks on the calling thread until the per-thread nesting depth exceeds 15,
    // then hands them off to the shared executor service.
    static class DirectExecutor implements Executor {
        private ThreadLocal<Integer> depth;

        private DirectExecutor() {
            this.depth = new ThreadLocal<>();
        }

        private int increment() {
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() + 1;
            this.depth.set(Integer.valueOf(intValue));
            return intValue;
        }

        private int decrement() {
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 1;
            if (intValue == 0) {
                // Removing the entry at zero keeps idle threads from holding a stale counter.
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(intValue));
            }
            return intValue;
        }

        @Override
        public void execute(Runnable runnable) {
            // Depth counts nested execute calls on this thread, such as a task that itself calls
            // execute; the sixteenth nested call goes to the pool, which returns at once.
            int increment = increment();
            try {
                if (increment <= 15) {
                    runnable.run();
                } else {
                    ExecutorHolder.getExecutorService().execute(runnable);
                }
            } finally {
                // Sits in finally so that a task that throws still unwinds the count.
                decrement();
            }
        }
    }
}
