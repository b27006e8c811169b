package common;

import app.DurationFormatter;

/** The time left until an end time by the app's clock (the server's), as the countdown shows it ("2 days", "05m12s", "09s"); null once it has passed. */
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
