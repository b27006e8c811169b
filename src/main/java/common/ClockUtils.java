package common;

/**
 * The clock the app shows times with: the device's 12/24-hour choice and the current time.
 */
public final class ClockUtils {
    private static volatile boolean use24Hour;

    private ClockUtils() {
    }

    public static void setUse24Hour(boolean value) {
        use24Hour = value;
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
