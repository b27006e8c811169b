/*
 * Throttles requests based on the HTTP status of each response. Statuses 2xx, 401 and 404 reset
 * the failure count, and any other code counts a failure and moves the next allowed time forward.
 * Statuses 429 and 5xx get a capped exponential delay, while any other failure waits 24 hours.
 * isRequestAllowed lets a request through when no failures are counted or the clock is past the
 * stored time. Every read and write of the state happens under the instance lock.
 */
package o;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

class RequestLimiter {
    private static final long MAX_RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(30);
    private static final long NON_RETRYABLE_DELAY_MS = TimeUnit.HOURS.toMillis(24);
    private final Utils clock = Utils.getInstance();
    private int failureCount;
    private long nextAllowedTimeMillis;

    /**
     * The failure count goes up before delayFor runs. The first retryable failure therefore uses
     * 2^1 = 2, and the third uses 2^3 = 8, each added to the clock's random delay.
     */
    public void onResponse(int i) {
        synchronized (this) {
            if (!isSuccess(i)) {
                this.failureCount++;
                long delay = delayFor(i);
                this.nextAllowedTimeMillis = this.clock.currentTimeInMillis() + delay;
            } else {
                // Success clears only the count; the old nextAllowedTimeMillis stays but is
                // ignored while the count is zero.
                resetFailures();
            }
        }
    }

    private void resetFailures() {
        synchronized (this) {
            this.failureCount = 0;
        }
    }

    private long delayFor(int i) {
        synchronized (this) {
            if (isRetryable(i)) {
                // The sum of the random delay and the power of two is capped at 30 minutes,
                // 1,800,000 ms, then cut to a long.
                return (long) Math.min(this.clock.getRandomDelayForSyncPrevention() + Math.pow(2.0d, (double) this.failureCount), (double) MAX_RETRY_DELAY_MS);
            }
            return NON_RETRYABLE_DELAY_MS;
        }
    }

    public boolean isRequestAllowed() {
        boolean z;
        synchronized (this) {
            if (this.failureCount == 0 || this.clock.currentTimeInMillis() > this.nextAllowedTimeMillis) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    private static boolean isRetryable(int i) {
        return i == 429 || (i >= 500 && i < 600);
    }

    private static boolean isSuccess(int i) {
        return (i >= 200 && i < 300) || i == 401 || i == 404;
    }
}
