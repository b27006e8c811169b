package app;

/**
 * A wall time in milliseconds and the time since the NTP sync it came from (null when it came
 * from the fallback clock).
 */
public final class ClockTime {
    private final long wallTime;
    private final Long sinceSync;

    public ClockTime(long wallTime, Long sinceSync) {
        this.wallTime = wallTime;
        this.sinceSync = sinceSync;
    }

    public long getWallTime() {
        return this.wallTime;
    }
}
