/*
 * Analytics event recording an experiment value fetch: the API path, the variable key and the
 * fetched value. getProperties turns it into a map for the analytics layer and puts in only the
 * fields that are set. equals, hashCode and toString all use the same three fields, so two events
 * with the same fields are treated as equal.
 */
package common;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import o.ExperimentVariableKey;

public final class PluggerExperimentValueFetched implements AnalyticsEvent {
    /**
     * Each of the three fields may be null; null ones are left out of the property map.
     */
    private final ExperimentApiPath apiPath;
    private final ExperimentVariableKey variableKey;
    private final ExperimentVariable variableValue;

    public PluggerExperimentValueFetched() {
        // Mask 7 sets all three bits, so every field is null.
        this(null, null, null, 7);
    }

    public PluggerExperimentValueFetched(ExperimentApiPath apiPath, ExperimentVariableKey variableKey, ExperimentVariable variableValue) {
        this.apiPath = apiPath;
        this.variableKey = variableKey;
        this.variableValue = variableValue;
    }

    @Override // common.AnalyticsEvent
    public Map<String, Object> getProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("eventName", "PluggerExperimentValueFetched");
        ExperimentApiPath apiPath = this.apiPath;
        if (apiPath != null) {
            // Stores the wrapped value from getValue, not the object itself.
            properties.put("experimentApiPath", apiPath.getValue());
        }
        ExperimentVariableKey variableKey = this.variableKey;
        if (variableKey != null) {
            properties.put("experimentVariableKey", variableKey.getValue());
        }
        ExperimentVariable variableValue = this.variableValue;
        if (variableValue != null) {
            properties.put("experimentVariableValue", variableValue.getValue());
        }
        return properties;
    }

    // Each set bit of mask replaces the matching argument with null.
    public PluggerExperimentValueFetched(ExperimentApiPath apiPath, ExperimentVariableKey variableKey, ExperimentVariable variableValue, int mask) {
        this((mask & 1) != 0 ? null : apiPath, (mask & 2) != 0 ? null : variableKey, (mask & 4) != 0 ? null : variableValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluggerExperimentValueFetched)) {
            return false;
        }
        PluggerExperimentValueFetched event = (PluggerExperimentValueFetched) other;
        // Fields are compared with null allowed, so two events with all fields null are equal.
        return Equality.areEqual(this.apiPath, event.apiPath) && Equality.areEqual(this.variableKey, event.variableKey) && Equality.areEqual(this.variableValue, event.variableValue);
    }

    @Override
    public final int hashCode() {
        ExperimentApiPath apiPath = this.apiPath;
        // A null field adds 0 to the hash.
        int hashCode = apiPath == null ? 0 : apiPath.hashCode();
        ExperimentVariableKey variableKey = this.variableKey;
        int hashCode2 = variableKey == null ? 0 : variableKey.hashCode();
        int i = hashCode * 31;
        ExperimentVariable variableValue = this.variableValue;
        // Hashes with multiplier 31. With hashes 1 and 2 and a null value: (1*31 + 2)*31 + 0 =
        // 1023.
        return ((i + hashCode2) * 31) + (variableValue != null ? variableValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the fields' own toString output, or null for an unset field.
        StringBuilder sb = new StringBuilder("PluggerExperimentValueFetched(_experimentApiPath=");
        sb.append(this.apiPath);
        sb.append(", _experimentVariableKey=");
        sb.append(this.variableKey);
        sb.append(", _experimentVariableValue=");
        sb.append(this.variableValue);
        sb.append(')');
        return sb.toString();
    }
}
