package app;

import java.util.Map;
import java.util.NoSuchElementException;

class MapExtensions {
    /**
     * A DefaultingMap answers its implicit default for any absent key. A key mapped to null returns null;
     * an absent key throws.
     */
    public static final <K, V> V getValue(Map<K, ? extends V> map, K key) {
        NullChecks.checkNotNullParameter(map, "<this>");
        if (map instanceof DefaultingMap && !map.containsKey(key)) {
            return (V) ((DefaultingMap) map).getImplicitDefault();
        }
        V value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public MapExtensions() {}
}
