/*
 * Pairs an event name with its data map and rejects null for either one at construction. Equality
 * and hashing use both fields. The map is stored by reference, so later changes to it change
 * equals and hashCode too.
 */
package o;

import java.util.Map;

public final class EventDetails {
    private final String eventName;
    private final Map<String, Object> eventData;

    public EventDetails(String eventName, Map<String, Object> eventData) {
        Checks.checkParameterNotNull((Object) eventName, "eventName");
        Checks.checkParameterNotNull(eventData, "eventData");
        this.eventName = eventName;
        this.eventData = eventData;
    }

    public final Map<String, Object> eventData() {
        return eventData;
    }

    public final String eventName() {
        return eventName;
    }

    public boolean equals(Object obj) {
        // i is 1 only when both references are the same object, and that case skips straight to
        // true.
        int i = (this == obj ? 1 : 0);
        if (i == 0) {
            if (!(obj instanceof EventDetails)) {
                return false;
            } else {
                EventDetails other = (EventDetails) obj;
                if (!Checks.areEqual((Object) this.eventName, (Object) other.eventName)) {
                    return false;
                }
                if (!Checks.areEqual((Object) this.eventData, (Object) other.eventData)) {
                    return false;
                }
            }
        }
        return true;
    }

    public int hashCode() {
        // Combines the hashes as 31 times the name's hash plus the map's hash. For example, 1 and
        // 2 give 33, which matches equals because both use the same fields.
        return (this.eventName.hashCode() * 31) + this.eventData.hashCode();
    }

    public String toString() {
        return "EventDetails(eventName=" + this.eventName + ", eventData=" + this.eventData + ")";
    }
}
