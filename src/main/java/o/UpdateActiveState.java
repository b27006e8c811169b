package o;

import java.util.HashMap;
import java.util.Map;

/** The active state an update-button tap reports, nested in the event as its own property map. */
public final class UpdateActiveState {
    private final Map<String, Object> properties;

    public UpdateActiveState(Map<String, Object> properties) {
        this.properties = new HashMap<>(properties);
    }

    public Map<String, Object> toMap() {
        return new HashMap<>(properties);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UpdateActiveState && properties.equals(((UpdateActiveState) o).properties);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public String toString() {
        return "ActiveState(" + properties + ')';
    }
}
