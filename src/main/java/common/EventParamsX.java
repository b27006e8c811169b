package common;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/**
 * The app-exit event: the last activity went to the background. The screen is optional.
 */
public final class EventParamsX {
    private final EventName name;
    private final String screen;

    public EventParamsX(EventName name, String screen) {
        this.name = name;
        this.screen = screen;
    }

    public NewEvents toEvent() {
        NewEvents event = new NewEvents("AppExited", EventCategory.$UNKNOWN);
        event.addProperty("source", name.getSource());
        if (screen != null) event.addProperty("screen", screen);
        return event;
    }
}
