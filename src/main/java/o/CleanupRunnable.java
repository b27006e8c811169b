/*
 * Wraps a task so that all FastThreadLocal values on the running thread are cleared once it ends.
 */
package o;

import io.netty.util.concurrent.FastThreadLocal;

final class CleanupRunnable implements Runnable
{
    private final Runnable runnable;
    
    private CleanupRunnable(final Runnable runnable) {
        this.runnable = NullChecks.checkNotNull(runnable, "runnable");
    }
    
    /**
     * Clears the FastThreadLocals after the task finishes, even when the task throws.
     */
    @Override
    public void run() {
        try {
            this.runnable.run();
        }
        finally {
            FastThreadLocal.removeAll();
        }
    }
    
    static Runnable wrap(final Runnable runnable) {
        // An already wrapped task is returned as is, so wrapping twice adds no second layer.
        if (runnable instanceof CleanupRunnable) {
            return runnable;
        }
        return new CleanupRunnable(runnable);
    }
}
