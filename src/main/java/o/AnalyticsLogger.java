package o;

import common.Logger;

/**
 * The event log of the analytics trackers: each event a tracker accepts is written as one line
 * through the static log, which carries the event's name and values; the tracker a logger is made
 * for has nothing further to give it, so it is not kept.
 */
public final class AnalyticsLogger {

    public AnalyticsLogger(AnalyticsTracker tracker) {
    }

    public static void log(String message) {
        Logger.log(message);
    }
}
