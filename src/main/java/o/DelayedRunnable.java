/*
 * Wraps a Runnable so that the thread running it blocks until a target time on a Scheduler.Worker
 * clock, then runs the delegate on that same thread.
 */
package o;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * Runs the delegate once the worker's clock (now, in ms) reaches delayMillis, unless the worker was
 * disposed before or during the wait.
 */
final class DelayedRunnable implements Runnable {
    private final Runnable delegate;
    private final Scheduler.Worker clock;
    private final long delayMillis;

    DelayedRunnable(Runnable delegate, Scheduler.Worker clock, long delayMillis) {
        this.delegate = delegate;
        this.clock = clock;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        if (!this.clock.isDisposed()) {
            // delayMillis is an absolute time on the worker's clock, not a duration. For example,
            // delayMillis 1500 with now at 1200 sleeps 300 ms, and a target already passed skips
            // the sleep.
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS);
            long delay = this.delayMillis;
            if (delay > elapsed) {
                try {
                    Thread.sleep(delay - elapsed);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller, reports the interruption to the
                    // RxJava error hook, and skips the delegate.
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(e);
                    return;
                }
            }
            if (!this.clock.isDisposed()) {
                this.delegate.run();
            }
        }
    }
}
