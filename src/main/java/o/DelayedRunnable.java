package o;

import java.util.concurrent.TimeUnit;

/**
 * Runs the delegate once at least delayMillis after the clock's start, unless the clock was
 * cancelled before or during the wait.
 */
final class DelayedRunnable implements Runnable {
    private final Runnable delegate;
    private final ElapsedClock clock;
    private final long delayMillis;

    DelayedRunnable(Runnable delegate, ElapsedClock clock, long delayMillis) {
        this.delegate = delegate;
        this.clock = clock;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        if (!this.clock.cancelled) {
            long elapsed = this.clock.elapsed(TimeUnit.MILLISECONDS);
            long delay = this.delayMillis;
            // If the delay has already elapsed, the delegate runs at once without sleeping.
            if (delay > elapsed) {
                try {
                    Thread.sleep(delay - elapsed);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    ErrorHandler.handle(e);
                    return;
                }
            }
            // Checks cancellation again because it may have been set during the sleep.
            if (!this.clock.cancelled) {
                this.delegate.run();
            }
        }
    }
}
