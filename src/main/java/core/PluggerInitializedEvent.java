/*
 * An analytics event whose properties map holds only the event name "PluggerInitialized". The
 * stored string is used only by equals, hashCode and toString, so events that carry different
 * strings produce the same properties.
 */
package core;

import java.util.HashMap;
import java.util.Map;

public final class PluggerInitializedEvent
implements TrackableEvent {
    private final String value;

    public PluggerInitializedEvent(String value) {
        Checks.checkNotNullParameter((Object)value, "_no_value");
        this.value = value;
    }

    @Override
    public Map<String, Object> toProperties() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "PluggerInitialized");
        return hashMap;
    }

    /**
     * Bit 1 of mask replaces the given value with an empty string. The no-argument constructor
     * passes null with mask 1, so it gets "" and passes the null check.
     */
    public PluggerInitializedEvent(String value, int mask) {
        this((mask & 1) != 0 ? "" : value);
    }

    public PluggerInitializedEvent() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PluggerInitializedEvent)) {
            return false;
        }
        PluggerInitializedEvent other = (PluggerInitializedEvent)object;
        if (Checks.areEqual((Object)this.value, (Object)other.value)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // The constructor rejects null, so value is never null here.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PluggerInitialized(_no_value=" + this.value + ')';
    }
}
