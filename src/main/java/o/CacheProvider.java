/*
 * Contract for exposing an LruCache and asking whether a given string is cached.
 */
package o;

public interface CacheProvider {
    LruCache getCache();

    boolean isCached(String str);
}
