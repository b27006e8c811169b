/*
 * Process-wide cache of TransportControls keyed by package name, holding at most 20 entries and
 * evicting the least recently used. Null names are ignored on put and give null on get.
 */
package o;

import androidx.collection.LruCache;

public class TransportControlsCache {
    private static final TransportControlsCache INSTANCE = new TransportControlsCache();
    private final LruCache<String, TransportControls> cache = new LruCache<>(20);

    public static TransportControlsCache getInstance() {
        return INSTANCE;
    }

    TransportControlsCache() {
    }

    public TransportControls get(String packageName) {
        if (packageName == null) {
            return null;
        }
        return cache.get(packageName);
    }

    public void put(String packageName, TransportControls transportControls) {
        if (packageName == null) {
            return;
        }
        cache.put(packageName, transportControls);
    }
}
