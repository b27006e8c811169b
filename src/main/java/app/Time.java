/*
 * Holds an immutable pair of a wall-clock timestamp and a nanoTime reading, with equality and
 * hashing over both. The mask constructor and the no-argument constructor let callers take either
 * reading, or both, from the system clocks at creation.
 */
package app;

public final class Time {
    private final long nanoTime;
    private final long timestamp;

    // A set bit in mask replaces the matching argument with the current clock value.
    public Time(long timestamp, long nanoTime, int mask) {
        // Example: mask 2 keeps the given timestamp but reads System.nanoTime, and mask 0 behaves
        // like the two-argument constructor.
        this((mask & 1) != 0 ? System.currentTimeMillis() : timestamp, (mask & 2) != 0 ? System.nanoTime() : nanoTime);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final long getNanoTime() {
        return this.nanoTime;
    }

    public Time(long timestamp, long nanoTime) {
        this.timestamp = timestamp;
        this.nanoTime = nanoTime;
    }

    public Time() {
        // Mask 3 ignores both zeros, so the new Time captures the current wall-clock time and
        // nanoTime.
        this(0, 0, 3);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Time)) {
            return false;
        }
        Time other = (Time) obj;
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (this.nanoTime != other.nanoTime) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: timestamp 1 and nanoTime 2 give 1 * 31 + 2 = 33.
        return (Long.hashCode(this.timestamp) * 31) + Long.hashCode(this.nanoTime);
    }

    public String toString() {
        long timestampValue = this.timestamp;
        long nanoTimeValue = this.nanoTime;
        return "Time(timestamp=" + timestampValue + ", nanoTime=" + nanoTimeValue + ")";
    }
}
