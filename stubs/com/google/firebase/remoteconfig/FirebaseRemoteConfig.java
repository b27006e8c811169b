// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the
// defaults the app sets, the values fetched from the project's template (RemoteConfigBackend, kept
// in memory here) and the active values; fetched values are read only once activated. A typed read
// whose active value does not convert reads the default, then the type's zero, as the SDK does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long fetchedAt;
    private long fetchedVersion = -1;
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Replaces the in-app defaults; a key without an active value reads its default. */
    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Reads the template unless the last fetch, of the same template version, is younger than
     * cacheExpirationSeconds.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        synchronized (this) {
            long now = System.currentTimeMillis();
            long version = RemoteConfigBackend.version();
            if (fetchedVersion == version && now - fetchedAt < cacheExpirationSeconds * 1000L) {
                return Tasks.forResult(null);
            }
            try {
                fetched = RemoteConfigBackend.template();
                fetchedAt = now;
                fetchedVersion = version;
                return Tasks.forResult(null);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    /** Makes the last fetched values the active ones; true when there were values to activate. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    /** The active value if it converts, else the default if it converts, else null (as the SDK reads). */
    private synchronized <T> T converted(String key, java.util.function.Function<String, T> convert) {
        for (String value : new String[] {active.get(key), defaults.get(key)}) {
            if (value == null) {
                continue;
            }
            try {
                T result = convert.apply(value.trim());
                if (result != null) {
                    return result;
                }
            } catch (NumberFormatException notThisType) {
                // falls through to the next source
            }
        }
        return null;
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        Boolean value = converted(key, v -> {
            switch (v.toLowerCase()) {
                case "1": case "true": case "t": case "yes": case "y": case "on":
                    return true;
                case "0": case "false": case "f": case "no": case "n": case "off": case "":
                    return false;
                default:
                    return null;
            }
        });
        return value != null && value;
    }

    public double getDouble(String key) {
        Double value = converted(key, Double::parseDouble);
        return value == null ? 0.0 : value;
    }

    public long getLong(String key) {
        Long value = converted(key, Long::parseLong);
        return value == null ? 0L : value;
    }
}
