package app;

import java.util.HashMap;
import java.util.Map;

/**
 * A key-value cache over one map; subclasses decide how entries are put and read (ExpiringCache).
 */
public abstract class BaseCache<K, V> {
    private final Map<K, V> map = new HashMap<>();

    public final Map<K, V> getMap() {
        return this.map;
    }

    public abstract void put(K key, V value);

    public abstract V get(K key);
}
