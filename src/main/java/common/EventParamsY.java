/*
 * Builds an AppLaunched event of unknown category, with the source taken from the EventName and an
 * optional screen and referrer; toEvent creates a new event on each call.
 */
package common;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/**
 * The app-launch event: the app came to the foreground. The screen and referrer are optional.
 */
public final class EventParamsY {
    private final EventName name;
    private final String screen;
    private final String referrer;

    public EventParamsY(EventName name, String screen, String referrer) {
        this.name = name;
        this.screen = screen;
        this.referrer = referrer;
    }

    public NewEvents toEvent() {
        NewEvents event = new NewEvents("AppLaunched", EventCategory.$UNKNOWN);
        event.addProperty("source", name.getSource());
        // A null screen or referrer leaves that property off the event instead of sending a null
        // value.
        if (screen != null) event.addProperty("screen", screen);
        if (referrer != null) event.addProperty("referrer", referrer);
        return event;
    }
}
