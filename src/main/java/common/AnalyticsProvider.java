package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import shared.TrackerManager;

/**
 * The analytics the remote config manager reports to: its tracking's logger sends a named event
 * with one value to Firebase Analytics through the process's tracker routing.
 */
public class AnalyticsProvider {
    private final Tracking tracking;

    public AnalyticsProvider(TrackerManager trackerManager) {
        this.tracking = new Tracking(new EventLogger(trackerManager));
    }

    public Tracking getTracking() {
        return tracking;
    }

    public static class Tracking {
        private final EventLogger logger;

        Tracking(EventLogger logger) {
            this.logger = logger;
        }

        public EventLogger getLogger() {
            return logger;
        }
    }

    public static class EventLogger {
        private final TrackerManager trackerManager;

        EventLogger(TrackerManager trackerManager) {
            this.trackerManager = trackerManager;
        }

        public void logEvent(String name, String value) {
            trackerManager.track(EventTracker.FIREBASE, new NewEvents(name).addProperty("value", value));
        }
    }
}
