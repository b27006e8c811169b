/*
 * Holds an event name and a map of properties, serialized under the keys "eventName" and "props".
 * Objects are compared and hashed by both fields. The masked constructor fills in defaults before
 * delegating to the checked two-argument constructor.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class EventBody {
    @JsonKey(name = "eventName")
    private final String eventName;
    @JsonKey(name = "props")
    private Map<String, ? extends Object> params;

    /**
     * Both arguments go through Checks.checkNotNullParameter before being stored; hashCode
     * dereferences both fields.
     */
    public EventBody(String str, Map<String, ? extends Object> map) {
        Checks.checkNotNullParameter((Object) str, "eventName");
        Checks.checkNotNullParameter((Object) map, "params");
        this.eventName = str;
        this.params = map;
    }

    // Bit 0 of mask selects the default event name, bit 1 the default params.
    public EventBody(String eventName, Map params, int mask) {
        // For example, mask 2 with ("click", m) gives eventName "click" and a new empty HashMap,
        // and m is ignored.
        this((mask & 1) != 0 ? "" : eventName, (mask & 2) != 0 ? new HashMap() : params);
    }

    public EventBody() {
        // Mask 3 replaces both nulls, so this gives eventName "" and an empty map.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventBody)) {
            return false;
        }
        EventBody other = (EventBody) obj;
        if (!Checks.areEqual((Object) this.eventName, (Object) other.eventName)) {
            return false;
        }
        if (!Checks.areEqual(this.params, other.params)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.eventName.hashCode() * 31) + this.params.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EventBody(eventName=");
        stringBuilder.append(this.eventName);
        stringBuilder.append(", params=");
        stringBuilder.append(this.params);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
