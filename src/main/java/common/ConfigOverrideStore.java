package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Config values overridden on a dev or QA build; a key without an override (or whose override is
 * of another type) reads null, and the remote value is used.
 */
public final class ConfigOverrideStore {
    public static final ConfigOverrideStore INSTANCE = new ConfigOverrideStore();

    private final Map<String, Object> overrides = new ConcurrentHashMap<>();

    private ConfigOverrideStore() {
    }

    public static String stringOverride(String key) {
        return valueOverride(key, String.class);
    }

    public static Boolean booleanOverride(String key) {
        return valueOverride(key, Boolean.class);
    }

    public static Number doubleOverride(String key) {
        return valueOverride(key, Number.class);
    }

    public static Number longOverride(String key) {
        return valueOverride(key, Number.class);
    }

    public static <T> T valueOverride(String key, Class<T> cls) {
        Object value = INSTANCE.overrides.get(key);
        return cls.isInstance(value) ? cls.cast(value) : null;
    }
}
