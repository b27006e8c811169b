package common;

import app.DurationFormatter;

/**
 * The time left until an end time by the app's clock (the server's), as the countdown shows it:
 * "2 days", "30h", then each part with its unit ("05m 12s" for 5 min 12 s, "1h 05m 12s" for
 * 1 h 5 min 12 s), "09s"; null once it has passed.
 */
public final class CountDownFormatter {
    private final long endTimeMillis;
    private final DurationFormatter formatter = new DurationFormatter();

    public CountDownFormatter(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public String getRemainingTime() {
        return formatter.formatRemaining(endTimeMillis, true, ClockUtils.now(), false);
    }
}
