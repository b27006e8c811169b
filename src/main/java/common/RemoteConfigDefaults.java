package common;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-app defaults of the remote config: the values read until a fetched config is activated.
 * The analytics batching values are those the perf event tracker falls back to.
 */
public final class RemoteConfigDefaults {
    public static final Map<String, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("analytics_events_batching_size", 10L);
        DEFAULTS.put("analytics_events_batching_duration", 3L);
    }

    private RemoteConfigDefaults() {
    }
}
