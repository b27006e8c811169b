package o;

import android.os.SystemClock;

/**
 * A source of time that allows retrieving different times.
 */
public abstract class TimeSource {

    /**
     * Returns a time source with the specified times.
     */
    public static TimeSource of(final long timeMillis, final long elapsedRealtimeMillis, final long uptimeMillis) {
        return new FixedTimeSource(timeMillis, elapsedRealtimeMillis, uptimeMillis);
    }

    /**
     * Returns a time source that has been created with the current times as returned by the time or clock source of the platform.
     */
    public static TimeSource now() {
        // The three clocks are read one after another, not atomically, so the values can differ by
        // the time between calls. They are captured once and passed to of.
        final long timeMillis = System.currentTimeMillis();
        final long elapsedRealtimeMillis = SystemClock.elapsedRealtime();
        final long uptimeMillis = SystemClock.uptimeMillis();

        return of(timeMillis, elapsedRealtimeMillis, uptimeMillis);
    }

    /**
     * Returns the wall time in milliseconds from the Unix epoch 1970-01-01T00:00:00Z in UTC.
     */
    public abstract long wallTimeMillis();

    /**
     * Returns the real time in milliseconds from an arbitrary point that continues to advance in sleep.
     */
    public abstract long elapsedRealtime();

    /**
     * Returns the uptime time in milliseconds from an arbitrary point which does not tick during sleep.
     */
    public abstract long uptimeMillis();
}
