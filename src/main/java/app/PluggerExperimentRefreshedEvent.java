/*
 * Analytics event whose property map holds only its event name. Its single string field appears in
 * toString, equals and hashCode but is never put in the map.
 */
package app;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;

public final class PluggerExperimentRefreshedEvent implements AnalyticsEvent {
    private final String noValue;

    public PluggerExperimentRefreshedEvent(String noValue) {
        Checks.checkNotNullParameter((Object) noValue, "_no_value");
        this.noValue = noValue;
    }

    // Bit 0 of the mask selects the default value
    public PluggerExperimentRefreshedEvent(String noValue, int defaultsMask) {
        // When the bit is set, the argument is replaced with an empty string before the null check
        // runs, so the no-argument constructor below can pass null safely.
        this((defaultsMask & 1) != 0 ? "" : noValue);
    }

    public PluggerExperimentRefreshedEvent() {
        this(null, 1);
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("eventName", "PluggerExperimentRefreshed");
        return hashMap;
    }

    @Override
    public String toString() {
        return "PluggerExperimentRefreshed(_no_value=" + this.noValue + ')';
    }

    @Override
    public int hashCode() {
        return this.noValue.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluggerExperimentRefreshedEvent)) {
            return false;
        }
        if (!Checks.areEqual(this.noValue, ((PluggerExperimentRefreshedEvent) obj).noValue)) {
            return false;
        }
        return true;
    }
}
