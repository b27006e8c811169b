/*
 * Shifts a stream of timestamps so the first one seen lands on a chosen start value, then keeps
 * adding that same offset. reset stores the start value and clears the offset. The first
 * setTimestamp learns offset = start minus first input and wakes threads blocked in
 * awaitTimestamp, and later calls reuse it. unwrapTimestamp accepts 33-bit wrapped 90 kHz tick
 * values, places each in the wrap period nearest the previous timestamp and passes the microsecond
 * result to setTimestamp. All state is read and written under the instance monitor.
 */
package o;

// -9223372036854775807L marks an unset value; a raw timestamp of 9223372036854775806L means
// the first timestamp is supplied per thread through awaitTimestamp.
public final class PtsTimestampAdjuster
{
    private long offset;
    /**
     * Start value a thread stored through awaitTimestamp(true, ...), read only by that same
     * thread's setTimestamp.
     */
    private final ThreadLocal<Long> pendingTs;
    private long previousTs;
    private long rawTs;

    public PtsTimestampAdjuster(final long n) {
        this.pendingTs = new ThreadLocal<Long>();
        this.reset(n);
    }

    // converts microseconds to ticks of a 90 kHz clock
    public static long microsToTicks(final long n) {
        // Example: 1,000,000 µs gives 90,000 ticks; multiplying first keeps precision but holds
        // inputs to about 1.0e14 µs before the product exceeds a long.
        return n * 90000L / 1000000L;
    }

    public static long ticksToMicros(final long n) {
        // Integer division truncates: 1 tick gives 11 µs.
        return n * 1000000L / 90000L;
    }

    // ticks wrap around at 2^33
    public static long toWrappedTicks(final long n) {
        return microsToTicks(n) % 8589934592L;
    }

    public void awaitTimestamp(final boolean b, final long initialValue) throws InterruptedException {
        synchronized (this) {
            com.google.common.base.Preconditions.checkState(this.rawTs == 9223372036854775806L);
            if (this.offset == -9223372036854775807L) {
                // true lets this thread supply its own start value; false blocks until another
                // thread's first setTimestamp sets the offset, with InterruptedException
                // propagating from wait.
                if (b) {
                    this.pendingTs.set(initialValue);
                }
                else {
                    while (this.offset == -9223372036854775807L) {
                        this.wait();
                    }
                }
                return;
            }
        }
    }

    public long getAdjustedTimestamp() {
        synchronized (this) {
            long rawTimestamp;
            // After an input, returns that input plus the offset; before any input, it falls back
            // to the start value, which is reported as unset if it is a marker.
            if (this.previousTs != -9223372036854775807L) {
                rawTimestamp = this.previousTs + this.offset;
            }
            else {
                rawTimestamp = this.getRawTimestamp();
            }
            return rawTimestamp;
        }
    }

    public long getOffset() {
        synchronized (this) {
            return this.offset;
        }
    }

    public long getRawTimestamp() {
        synchronized (this) {
            final long rawTs = this.rawTs;
            if (rawTs != Long.MAX_VALUE && rawTs != 9223372036854775806L) {
                return rawTs;
            }
            return -9223372036854775807L;
        }
    }

    public void reset(final long n) {
        synchronized (this) {
            this.rawTs = n;
            long offset;
            // Long.MAX_VALUE means no shifting: offset 0 makes setTimestamp return its input
            // unchanged.
            if (n == Long.MAX_VALUE) {
                offset = 0L;
            }
            else {
                offset = -9223372036854775807L;
            }
            this.offset = offset;
            this.previousTs = -9223372036854775807L;
        }
    }

    public long setTimestamp(final long n) {
        synchronized (this) {
            if (n == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            if (this.offset == -9223372036854775807L) {
                long longValue;
                if (this.rawTs == 9223372036854775806L) {
                    // On the per-thread path the calling thread must have stored a start value
                    // first, or checkNotNull throws NullPointerException.
                    longValue = com.google.common.base.Preconditions.checkNotNull(this.pendingTs.get()).longValue();
                }
                else {
                    longValue = this.rawTs;
                }
                // Example: reset(1,000,000), then setTimestamp(5,000,000) gives offset -4,000,000
                // and returns 1,000,000; a later 5,500,000 returns 1,500,000.
                this.offset = longValue - n;
                this.notifyAll();
            }
            this.previousTs = n;
            return n + this.offset;
        }
    }

    public long unwrapTimestamp(long n) {
        synchronized (this) {
            if (n == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            final long previousTs = this.previousTs;
            if (previousTs != -9223372036854775807L) {
                // pick the wrap period that puts the value closest to the previous timestamp
                final long previousTicks = microsToTicks(previousTs);
                // Example: previous ticks 8,589,934,000 and wrapped input 100 give wrapCount 1 and
                // candidates 100 and 8,589,934,692; the second lies 692 away, so it is kept.
                final long wrapCount = (4294967296L + previousTicks) / 8589934592L;
                final long earlierCandidate = (wrapCount - 1L) * 8589934592L + n;
                n += wrapCount * 8589934592L;
                if (Math.abs(earlierCandidate - previousTicks) < Math.abs(n - previousTicks)) {
                    n = earlierCandidate;
                }
            }
            // Without a previous timestamp the ticks are taken as given; setTimestamp then records
            // the result as previousTs.
            return this.setTimestamp(ticksToMicros(n));
        }
    }
}
