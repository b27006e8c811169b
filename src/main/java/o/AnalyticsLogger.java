package o;

import common.Logger;

/** The event log of an analytics tracker: each accepted event is written as one line. */
public final class AnalyticsLogger {
    private final AnalyticsTracker tracker;

    public AnalyticsLogger(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public static void log(String message) {
        Logger.log(message);
    }
}
