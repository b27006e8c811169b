/*
 * Declares a key-value cache: lookups that may find nothing, a get that loads a missing value
 * through a Callable, bulk puts and invalidation, size, cleanup and a concurrent map view.
 */
package o;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

public interface Cache<K, V> {

    V getIfPresent(Object key);

    V get(K key, Callable<? extends V> valueLoader) throws ExecutionException;

    Map<K, V> getAllPresent(Iterable<?> keys);

    void put(K key, V value);

    void putAll(Map<? extends K, ? extends V> map);

    void invalidate(Object key);

    void invalidateAll(Iterable<?> keys);

    void invalidateAll();

    long size();

    void cleanUp();

    ConcurrentMap<K,V> asMap();
}
