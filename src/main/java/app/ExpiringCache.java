/*
 * Holds key-value pairs that drop out after a fixed lifetime. Each put stamps its key with the
 * current System.nanoTime, and every put or get first sweeps out each key whose stamp is older
 * than expirationMillis, removing it from both the wrapped map and the timestamp table. Expiry is
 * lazy, so stale entries stay in memory until the next put or get.
 */
package app;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ExpiringCache<K, V> extends MapWrapper<K, V> {
    private final long expirationMillis;
    private final HashMap<K, Long> timestamps;

    public ExpiringCache(long expirationMillis) {
        this.expirationMillis = expirationMillis;
        timestamps = new HashMap<>();
    }

    // Bit 1 of defaultMask set: use the default expiration of one minute.
    public ExpiringCache(long expirationMillis, int defaultMask) {
        this((defaultMask & 1) != 0 ? TimeUnit.MINUTES.toMillis(1) : expirationMillis);
    }

    public ExpiringCache() {
        // The mask 1 selects the one-minute lifetime, 60000 ms, and the 0 passed here is ignored.
        this(0L, 1);
    }

    @Override
    public void put(K k, V v) {
        evictExpired();
        // Putting an existing key again replaces its stamp, so its lifetime restarts from this
        // call.
        timestamps.put(k, Long.valueOf(System.nanoTime()));
        getMap().put(k, v);
    }

    @Override
    public V get(K k) {
        evictExpired();
        return getMap().get(k);
    }

    private final void evictExpired() {
        // Expired keys are gathered first and removed in a second loop, because removing from
        // timestamps while iterating its entrySet would throw ConcurrentModificationException.
        Map<K, Long> expiredEntries = new LinkedHashMap<>();
        for (Map.Entry<K, Long> entry : timestamps.entrySet()) {
            long longValue = ((Number) entry.getValue()).longValue();
            boolean expired = false;
            // The check is in nanoseconds and strictly greater: with 60000 ms the limit is
            // 60,000,000,000 ns, so an entry aged exactly that long survives this sweep.
            if (System.nanoTime() - longValue > TimeUnit.MILLISECONDS.toNanos(expirationMillis)) {
                expired = true;
            }
            if (expired) {
                expiredEntries.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<K, Long> entry : expiredEntries.entrySet()) {
            getMap().remove(entry.getKey());
            timestamps.remove(entry.getKey());
        }
    }
}
