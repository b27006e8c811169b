/*
 * Declares a tracker driven by analytics event times: attach, attachAt, detach and release each
 * take one. Listeners get attached and detached calls with a string id, and resolve returns a
 * string for a timeline and media period id.
 */
package app;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

public interface SessionTracker {
    public interface Listener {
        void onAttached(AnalyticsListener.EventTime eventTime, String id);
        void onDetached(AnalyticsListener.EventTime eventTime, String id);
    }

    String label();
    void attach(AnalyticsListener.EventTime eventTime);

    void attachAt(AnalyticsListener.EventTime eventTime, int i);

    void detach(AnalyticsListener.EventTime eventTime);

    void addListener(Listener listener);

    String resolve(Timeline timeline, MediaSource.MediaPeriodId periodKey);

    void release(AnalyticsListener.EventTime eventTime);
}
