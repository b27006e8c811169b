/*
 * Adapts the SDK's event handler so that its queue operations and events reach the in-house
 * pipeline. clear and flush act on the event queue of the service factory's event services
 * manager, and an event group only triggers a flush. A JSON event is rebuilt as a NewEvents and
 * sent to the in-house tracker, either at once in handleJson or on TaskRunner through postAsync.
 */
package common;

import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import com.clevertap.android.sdk.events.EventGroup;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.Future;

import o.EventHandler;

/**
 * Takes the events a marketing SDK queues as JSON ("evtName" and its "evtData") into the in-house
 * tracker's queue.
 */
public final class EventBridge extends EventHandler {

    /**
     * Looked up again on every call rather than stored in a field.
     */
    private EventQueue queue() {
        return ServiceFactory.getInstance().eventServicesManager.get().getEventQueue();
    }

    @Override
    public void clear() {
        queue().clear();
    }

    @Override
    public void flush() {
        queue().flush();
    }

    @Override
    public void handleEventGroup(Context context, EventGroup eventGroup) {
        flush();
    }

    @Override
    public void handleJson(JSONObject json, boolean flag) {
        // JSON without an evtName key becomes a ComponentLoaded event.
        NewEvents event = new NewEvents(json.optString("evtName", "ComponentLoaded"));
        JSONObject data = json.optJSONObject("evtData");
        if (data != null) {
            // Each evtData key becomes a property under the same name; if evtData is missing or is
            // not an object, the event goes out with no properties.
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                event.addProperty(key, data.opt(key));
            }
        }
        ServiceFactory.getInstance().accessor().eventServices().getEventSender().trackEvent(event, EventTracker.IN_HOUSE);
    }

    @Override
    public Future<?> postAsync(Context context, JSONObject json, int code) {
        // The returned future lets the caller wait until handleJson has sent the event.
        return TaskRunner.submit(() -> handleJson(json, false));
    }
}
