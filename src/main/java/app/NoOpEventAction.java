/*
 * A listener-set event that does nothing when invoked on a listener. The constructor takes an
 * event time and keeps none of it.
 */
package app;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

// Ignores every event it receives.
public final class NoOpEventAction implements ListenerSet.Event {
    public NoOpEventAction(AnalyticsListener.EventTime eventTime) {}

    @Override
    public final void invoke(Object value) {}
}
