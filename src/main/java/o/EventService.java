package o;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.NewEvents;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.EventServices;

/**
 * The features' event service: puts the app's event context and the active game's site on each
 * event and hands it to the trackers named (the in-house pipeline when none is), and keeps the
 * screen the user is on.
 */
public class EventService {
    private final EventServices eventServices;
    private String currentScreenName = "";

    public EventService(EventServices eventServices) {
        this.eventServices = eventServices;
    }

    public void track(NewEvents event, GameConfig gameConfig, List<EventTracker> trackers) {
        Map<String, Object> context = new HashMap<>(eventServices.getEventContextProvider().get());
        if (gameConfig != null && !gameConfig.getWLSSlug().isEmpty()) {
            context.put("site", gameConfig.getWLSSlug());
        }
        List<EventTracker> to = trackers == null || trackers.isEmpty()
                ? Collections.singletonList(EventTracker.IN_HOUSE) : trackers;
        for (EventTracker tracker : to) {
            eventServices.getEventSender().send(event, context, tracker);
        }
    }

    /** An event model goes out as the event its properties name ("eventName"). */
    public void track(AnalyticsEvent event, GameConfig gameConfig, List<EventTracker> trackers) {
        Map<String, Object> properties = new HashMap<>(event.properties());
        Object name = properties.remove("eventName");
        NewEvents newEvents = new NewEvents(String.valueOf(name));
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            newEvents.addProperty(entry.getKey(), entry.getValue());
        }
        track(newEvents, gameConfig, trackers);
    }

    /** The generated events take the same way. */
    public void trackCodegen(NewEvents event, GameConfig gameConfig, List<EventTracker> trackers) {
        track(event, gameConfig, trackers);
    }

    /** The screen now shown. */
    public void setScreenName(String screenName) {
        currentScreenName = screenName;
    }

    public String getCurrentScreenName() {
        return currentScreenName;
    }

    /** The screen the CleverTap events name: the one now shown. */
    public String getActiveScreenName() {
        return currentScreenName;
    }
}
