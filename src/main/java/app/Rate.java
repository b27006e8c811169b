/*
 * Turns count events over divisor time units into a rate per second.
 */
package app;

import java.util.concurrent.TimeUnit;

public class Rate {
    private long count;
    private long divisor;
    private TimeUnit unit;

    public Rate(long count, long divisor, TimeUnit timeUnit) {
        this.count = count;
        this.divisor = divisor;
        this.unit = timeUnit;
    }

    public double getRate() {
        double d;
        double toSeconds;
        // Sub-second units scale count/divisor by units per second: 50 over 200 milliseconds is
        // 0.25*1000 = 250 per second.
        switch (this.unit) {
            case NANOSECONDS:
                d = ((double) this.count) / ((double) this.divisor);
                toSeconds = (double) TimeUnit.SECONDS.toNanos(1);
                break;
            case MICROSECONDS:
                d = ((double) this.count) / ((double) this.divisor);
                toSeconds = (double) TimeUnit.SECONDS.toMicros(1);
                break;
            case MILLISECONDS:
                d = ((double) this.count) / ((double) this.divisor);
                toSeconds = (double) TimeUnit.SECONDS.toMillis(1);
                break;
            default:
                // Seconds and larger units convert divisor to seconds first: 120 over 2 minutes is
                // 120/120 = 1 per second. A zero divisor gives infinity or NaN from double
                // division, not an exception.
                d = ((double) this.count) / ((double) this.unit.toSeconds(this.divisor));
                toSeconds = 1.0d;
                break;
        }
        return d * toSeconds;
    }
}
