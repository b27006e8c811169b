package o;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {
    public static double currentTimeMillis() {
        // Based on nanoTime, so the value is only meaningful as a difference between two calls,
        // not as wall-clock time.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }
}
