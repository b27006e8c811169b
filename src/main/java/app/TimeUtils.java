package app;

/**
 * Wall-clock readings (TimeSource's default instance).
 */
final class TimeUtils {
    private TimeUtils() {
    }

    static long now() {
        return System.currentTimeMillis();
    }
}
