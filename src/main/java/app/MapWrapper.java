/*
 * Wraps a HashMap: put replaces the value under an equal key, and get returns null for absent
 * keys.
 */
package app;

import java.util.HashMap;

public class MapWrapper<K, V> {
    private final HashMap<K, V> map = new HashMap<>();

    protected final HashMap<K, V> getMap() {
        return map;
    }

    public void put(K key, V value) {
        map.put(key, value);
    }

    public V get(K key) {
        return map.get(key);
    }
}
