package app;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's properties (ids, flags, balances) the trackers keep on their events. */
public class UserState {
    private final Map<String, Object> propertiesMap;

    public UserState(Map<String, Object> propertiesMap) {
        this.propertiesMap = new HashMap<>(propertiesMap);
    }

    public Map<String, Object> getPropertiesMap() {
        return propertiesMap;
    }
}
