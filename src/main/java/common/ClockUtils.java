package common;

/**
 * The clock the app shows times with: the device's 12/24-hour choice and the current time.
 */
public final class ClockUtils {
    private static volatile boolean use24Hour;
    private static volatile long serverOffset;

    private ClockUtils() {
    }

    public static void setUse24Hour(boolean value) {
        use24Hour = value;
    }

    public static boolean is24Hour() {
        return use24Hour;
    }

    /** Sets how far the server's clock is ahead of this device's. */
    public static void setServerOffset(long millis) {
        serverOffset = millis;
    }

    /** The current time by the server's clock (the device's until the offset is known). */
    public static long now() {
        return System.currentTimeMillis() + serverOffset;
    }
}
