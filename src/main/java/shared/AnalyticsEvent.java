package shared;

import java.util.Map;

/** Body of one analytics post: the events, each a name and its parameters. */
public final class AnalyticsEvent {

    private final Event[] events;

    public AnalyticsEvent(Event[] events) {
        this.events = events;
    }

    public static final class Event {
        private final String name;
        private final Map<String, ?> params;

        public Event(String name, Map<String, ?> params) {
            this.name = name;
            this.params = params;
        }
    }
}
