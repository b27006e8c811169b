/*
 * Process-wide singleton that keeps reference counts on string-keyed entries held in a
 * ConcurrentHashMap. acquire raises an entry's count. release lowers it and then drops the entry
 * once the count is zero or less and its value is non-null. Both methods pass their work to
 * BlockRunner.run while holding this object's lock.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public class RefCountedCache {
    public static RefCountedCache instance = new RefCountedCache();
    private ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();


    private RefCountedCache() {
    }

    public static RefCountedCache getInstance() {
        return instance;
    }

    /**
     * Acquire the entry from the cache, increase the ref count.
     */
    public void acquire(final String key) {
        synchronized (this) {
            BlockRunner.run(() -> {
                CacheEntry entry = entries.get(key);
                // A missing key is ignored; acquire never creates an entry.
                if (entry != null) {
                    entry.refCount++;
                    entries.put(key, entry);
                }

                return null;
            });
        }
    }

    /**
     * Release the entry from the cache, decrease the ref count.
     */
    public void release(final String key) {
        synchronized (this) {
            BlockRunner.run(() -> {
                CacheEntry entry = entries.get(key);
                if (entry != null) {
                    entry.refCount--;
                    entries.put(key, entry);
                    //check if entry can be removed
                    removeIfUnused(key);
                }

                return null;
            });
        }
    }

    private void removeIfUnused(final String key) {
        BlockRunner.run(() -> {
            CacheEntry entry = entries.get(key);
            // An entry with a null value is kept even at a count of zero. A count of 1 released
            // once falls to 0, and the entry is removed.
            if (entry != null && entry.refCount <= 0 && entry.value != null) {
                entries.remove(key);
            }

            return null;
        });

    }
}
