/*
 * Throws IllegalStateException before a blocking call when RxJavaPlugins is set to fail on
 * non-blocking schedulers and either the current thread is a NonBlockingThread or onBeforeBlocking
 * returns true.
 */
package common;

import io.reactivex.internal.schedulers.NonBlockingThread;
import io.reactivex.plugins.RxJavaPlugins;

public final class BlockingCallGuard {
    public static final void check() {
        if (RxJavaPlugins.isFailOnNonBlockingScheduler() && (Thread.currentThread() instanceof NonBlockingThread || RxJavaPlugins.onBeforeBlocking())) {
            throw new IllegalStateException("Attempt to block on a Scheduler " + Thread.currentThread().getName() + " that doesn't support blocking operators as they may lead to deadlock");
        }
    }
}
