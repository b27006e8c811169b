/*
 * Turns a stream of failures into a stream of retry delays. Each incoming Throwable becomes either
 * a timer whose length grows with the attempt number or, once the count passes maxRetries, an
 * error carrying that Throwable. The delay is initialDelay raised to 1 + attempt/10, plus 0 to 500
 * ms of random jitter, capped at 10,000 ms. The static accessors let the inner function reach the
 * outer instance's fields.
 */
package app;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeUnit;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ExponentialBackoffRetry implements Function {

    private final int maxRetries;

    private final long initialDelay;

    public ExponentialBackoffRetry(int maxRetries, long initialDelay) {
        this.maxRetries = maxRetries;
        this.initialDelay = initialDelay;
    }

    @Override
    public Object apply(Object attempts) {
        return schedule((Observable) attempts);
    }

    public Observable<Long> schedule(Observable<Throwable> attempts) {
        RuntimeChecks.checkNotNullParameter((Object) attempts, "attempts");
        Observable policy = attempts.flatMap((Function) new Function() {
            // One counter per schedule call, shared by every failure that flows through that
            // stream.
            private int attemptCount;

            @Override
            public Object apply(Object throwable) {
                return retryOrFail((Throwable) throwable);
            }

            // Waits a jittered, exponentially growing delay (capped at 10 s) until maxRetries is exceeded, then fails.
            public Observable<Long> retryOrFail(Throwable throwable) {
                RuntimeChecks.checkNotNullParameter((Object) throwable, "throwable");
                this.attemptCount++;
                // With maxRetries 3, failures one to three are delayed and the fourth is passed on
                // as an error.
                if (this.attemptCount > ExponentialBackoffRetry.getMaxRetries(ExponentialBackoffRetry.this)) {
                    Observable<Long> failure = Observable.error(throwable);
                    RuntimeChecks.checkNotNullExpressionValue((Object) failure, "error(throwable)");
                    return failure;
                }
                ExponentialBackoffRetry retry = ExponentialBackoffRetry.this;
                // Example with initialDelay 1000: attempt 1 waits about 1000^1.1 ≈ 1995 ms plus
                // jitter, attempt 3 about 7943 ms plus jitter, and attempt 4 (≈15849 ms) is capped
                // at 10000 ms; the cap applies after the jitter is added.
                Observable<Long> delayed = Observable.timer(RangesKt.coerceAtMost(ExponentialBackoffRetry.computeBackoff(retry, (double) ExponentialBackoffRetry.getInitialDelay(retry), ExponentialBackoffRetry.exponentFor(this.attemptCount)), (long) 10000), TimeUnit.MILLISECONDS);
                RuntimeChecks.checkNotNullExpressionValue((Object) delayed, "{\n                      \u2026  )\n                    }");
                return delayed;
            }
        });
        RuntimeChecks.checkNotNullExpressionValue((Object) policy, "override fun apply(attem…   }\n            })\n    }");
        return policy;
    }

    // Builds the exponent 1 + attempt / 10, e.g. 1.3 for the third attempt.
    private static double parseExponent(int attempt) {
        double exponent;
        try {
            exponent = 1.0d + (attempt / 10.0d);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to exponent 1.2 when the exponent cannot be computed.
            exponent = 1.2d;
        }
        return exponent;
    }

    private static long backoff(double base, double exponent) {
        // The power is truncated to whole milliseconds before the jitter is added.
        return (((long) Math.pow(base, exponent)) + randomJitter());
    }

    private static long randomJitter() {
        // Both ends of the range are inclusive, so the jitter runs from 0 to 500 ms.
        return RangesKt.random(new IntRange(0, 500), (Random) Random.Default);
    }

    public static final long getInitialDelay(ExponentialBackoffRetry retry) {
        return retry.initialDelay;
    }

    public static final double exponentFor(int attempt) {
        return parseExponent(attempt);
    }

    public static final int getMaxRetries(ExponentialBackoffRetry retry) {
        return retry.maxRetries;
    }

    public static final long computeBackoff(ExponentialBackoffRetry retry, double base, double exponent) {
        return backoff(base, exponent);
    }
}
