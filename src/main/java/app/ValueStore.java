/*
 * Process-wide key-value store backed by one static concurrent map, reachable through the INSTANCE
 * singleton or the static methods. getStore returns the map itself rather than a view.
 */
package app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ValueStore {
    public static final ValueStore INSTANCE = new ValueStore();
    private static final Map<String, Object> store = new ConcurrentHashMap();

    private ValueStore() {
    }

    public static Map<String, Object> getStore() {
        return store;
    }

    // A null value removes the key.
    public static final void set(String key, Object value) {
        RuntimeChecks.checkParameterNotNull((Object) key, "key");
        // ConcurrentHashMap rejects null values, so a null is turned into a removal rather than a
        // put.
        if (value == null) {
            store.remove(key);
        } else {
            store.put(key, value);
        }
    }
}
