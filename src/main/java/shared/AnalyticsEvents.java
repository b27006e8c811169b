package shared;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.List;
import java.util.Map;

/**
 * Sends a named event with its properties through the process's analytics client.
 */
public final class AnalyticsEvents {

    /** Bit of {@code defaults} set when the caller gave no tracker list. */
    private static final int DEFAULT_TRACKERS = 4;

    private AnalyticsEvents() {
    }

    /**
     * Tracks the event on each tracker listed, or, when {@code defaults} has the tracker bit set
     * (no list given), on every registered tracker. Null property values are left out.
     */
    public static void trackEvent(AnalyticsClient client, String eventName, Map<String, Object> properties,
            List<EventTracker> trackers, int defaults) {
        NewEvents event = new NewEvents(eventName);
        if (properties != null) {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                if (entry.getValue() != null) {
                    event.addProperty(entry.getKey(), entry.getValue());
                }
            }
        }
        TrackerManager trackerManager = client.getTrackerManager();
        if ((defaults & DEFAULT_TRACKERS) != 0 || trackers == null) {
            trackerManager.trackAll(event);
            return;
        }
        for (EventTracker tracker : trackers) {
            trackerManager.track(tracker, event);
        }
    }
}
