/*
 * Returns the same three clock readings on every call, all fixed at construction, so any code
 * reading this TimeSource sees time stand still.
 */
package o;

/** A TimeSource holding the three clock readings it was made with. */
final class FixedTimeSource extends TimeSource {
    private final long timeMillis;
    private final long elapsedRealtimeMillis;
    private final long uptimeMillis;

    /**
     * Arguments are stored as given; nothing checks their range or their order relative to each
     * other.
     */
    FixedTimeSource(long timeMillis, long elapsedRealtimeMillis, long uptimeMillis) {
        this.timeMillis = timeMillis;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public long wallTimeMillis() {
        return timeMillis;
    }

    @Override
    public long elapsedRealtime() {
        return elapsedRealtimeMillis;
    }

    @Override
    public long uptimeMillis() {
        return uptimeMillis;
    }
}
