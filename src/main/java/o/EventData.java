/*
 * Immutable record of an event name, WritableMap parameters, a timestamp, a coalesce flag and an
 * optional EventDataExtra. It has package-private accessors and a copy constructor.
 */
package o;

import com.facebook.react.bridge.WritableMap;

public class EventData {
    private final String name;
    private final WritableMap params;
    private final long timestamp;
    private final boolean coalesce;
    private final EventDataExtra bubble;

    public EventData(String name, WritableMap params, long timestamp, boolean coalesce, EventDataExtra bubble) {
        this.name = name;
        this.params = params;
        this.timestamp = timestamp;
        this.coalesce = coalesce;
        this.bubble = bubble;
    }

    public EventData(EventData id) {
        name = id.name;
        // id.params must be non-null here. The map goes through WritableMap.copy(), bubble goes
        // through its $values(), and a null bubble stays null.
        params = id.params.copy();
        timestamp = id.timestamp;
        coalesce = id.coalesce;
        if (id.bubble != null) {
            bubble = id.bubble.$values();
        } else {
            bubble = null;
        }
    }

    String name() {
        return name;
    }

    WritableMap params() {
        return params;
    }

    long timestamp() {
        return timestamp;
    }

    boolean coalesce() {
        return coalesce;
    }

    EventDataExtra bubble() {
        return bubble;
    }
}
