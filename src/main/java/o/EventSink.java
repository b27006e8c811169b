/*
 * Abstract sink whose subclasses dispatch tracked events, with or without a callback, and handle
 * property maps.
 */
package o;

import com.dream.sports.events.IEventCallback;

import java.util.HashMap;

public abstract class EventSink {
    public abstract void dispatch(TrackedEvent eventBody);

    public abstract void dispatch(TrackedEvent eventBody, IEventCallback dispatchCallback);

    public abstract void dispatchProperties(HashMap<String, Object> properties);
}
