package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Sends the app's events with the context every event carries.
 */
public interface EventServices {
    EventSender getEventSender();

    Provider<Map<String, Object>> getEventContextProvider();

    /** The sender, for code that tracks an event without its own context. */
    default EventSender getEventTracker() {
        return getEventSender();
    }

    /**
     * Puts the context on each event and hands it to the trackers named: the in-house queue, and
     * the other backends the start registered (common.AnalyticsSetup) through the TrackerManager.
     */
    final class EventSender {
        private final String eventSource;
        private final EventQueue inHouseQueue;

        public EventSender(String eventSource, EventQueue inHouseQueue) {
            this.eventSource = eventSource;
            this.inHouseQueue = inHouseQueue;
        }

        public String getEventSource() {
            return eventSource;
        }

        public void sendToTrackers(EventParamsY params, Map<String, Object> context, List<EventTracker> trackers) {
            for (EventTracker tracker : trackers) send(params.toEvent(), context, tracker);
        }

        public void sendToTrackers(EventParamsX params, Map<String, Object> context, List<EventTracker> trackers) {
            for (EventTracker tracker : trackers) send(params.toEvent(), context, tracker);
        }

        public void trackEvent(NewEvents event, EventTracker tracker) {
            send(event, java.util.Collections.emptyMap(), tracker);
        }

        public void send(NewEvents event, Map<String, Object> context, EventTracker tracker) {
            if (tracker != EventTracker.IN_HOUSE) {
                shared.AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager().track(tracker, event);
                return;
            }
            for (Map.Entry<String, Object> entry : context.entrySet()) {
                if (!event.getPropertiesMap().containsKey(entry.getKey())) {
                    event.addProperty(entry.getKey(), entry.getValue());
                }
            }
            inHouseQueue.enqueue(event);
        }
    }
}
