/*
 * Analytics event carrying one availability status. getProperties builds a new map holding the
 * event name and the status value, and equality, hashing and toString all rest on that status
 * alone.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class RandomStatsDataSwitch implements AnalyticsEvent {
    private final AvailabilityStatus isAvailable;
    
    public RandomStatsDataSwitch(
        AvailabilityStatus _isAvailable
    ) {
        // Rejects null at construction, so hashCode and getProperties can dereference the field
        // without checks.
        KotlinChecks.checkNotNullParameter(_isAvailable, "_isAvailable");
        this.isAvailable = _isAvailable;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> eventProperties = (Map<String, Object>) new HashMap();
        eventProperties.put("eventName", "RandomStatsDataSwitch");
        // Stores the status's value rather than the status object itself.
        eventProperties.put("isAvailable", isAvailable.getValue());
        return eventProperties;
    }
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RandomStatsDataSwitch)) {
            return false;
        } else {
            RandomStatsDataSwitch strength = (RandomStatsDataSwitch) obj;
            if (!KotlinChecks.areEqual(isAvailable, strength.isAvailable)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return isAvailable.hashCode();
    }

    public String toString() {
        return "RandomStatsDataSwitch(_isAvailable=" + isAvailable + ')';
    }
}
