package app;

import android.util.Log;

/** Logs an error an analytics SDK reported, under the tracker it came from. */
public final class TrackerErrorReporter {
    private final AnalyticsTracker tracker;

    public TrackerErrorReporter(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void report(Throwable e, String message) {
        Log.e(tracker.getClass().getSimpleName(), message != null ? message : String.valueOf(e.getMessage()), e);
    }
}
