/*
 * Static time helpers in which nanos reads the monotonic clock, while micros and wallNanos scale
 * wall-clock milliseconds, so their sub-millisecond digits are always zero.
 */
package o;

import java.util.concurrent.TimeUnit;

public class TimeUtils {
    public static long nanos() {
        return System.nanoTime();
    }

    public static long micros() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public static long wallNanos() {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    public static double currentTimeMillis() {
        // Returns whole milliseconds from the monotonic clock, widened to double.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }
}
