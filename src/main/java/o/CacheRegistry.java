/*
 * Holds one process-wide HashMap from integer keys to TextBounds; every caller of getCache shares
 * and mutates that same map.
 */
package o;

import java.util.HashMap;

public final class CacheRegistry {

    public static final CacheRegistry INSTANCE = new CacheRegistry();

    private static final HashMap<Integer, TextBounds> CACHE = new HashMap<>();

    private CacheRegistry() {
    }

    public static HashMap<Integer, TextBounds> getCache() {
        return CACHE;
    }
}
