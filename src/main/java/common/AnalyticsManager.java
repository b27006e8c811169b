package common;

/** The native screens' analytics entry: the tracker that sends their events to the event log. */
public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    private final EventTracker tracker = new EventTracker();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public EventTracker getTracker() {
        return tracker;
    }
}
