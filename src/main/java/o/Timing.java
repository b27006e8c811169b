/*
 * Immutable value pairing a start time with a duration, compared and hashed by both fields.
 */
package o;

final class Timing {
    private final long startTime;
    private final long duration;

    public Timing(final long startTime, final long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    @Override
    public boolean equals(final Object objectRef) {
        if (this == objectRef) {
            return true;
        }
        // The class is final, so instanceof accepts only Timing itself and null is rejected here.
        if (!(objectRef instanceof Timing)) {
            return false;
        }
        final Timing other = (Timing) objectRef;
        return this.startTime == other.startTime && this.duration == other.duration;
    }

    @Override
    public int hashCode() {
        // For startTime 1 and duration 2, Long.hashCode gives 1 and 2, so the hash is 1*31+2 = 33.
        return Long.hashCode(this.startTime) * 31 + Long.hashCode(this.duration);
    }

    @Override
    public String toString() {
        return "Timing(startTime=" + this.startTime + ", duration=" + this.duration + ")";
    }
}
