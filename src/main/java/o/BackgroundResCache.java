/*
 * Lazily creates one KeyedComponent per url key from the shared ServiceConnector provider, then
 * returns that same instance on every later call for the key.
 */
package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates one instance per key and caches it.
 */
public class BackgroundResCache {
    private final Map<String, KeyedComponent> instances = new HashMap<>();
    private final Provider<ServiceConnector> provider;

    public BackgroundResCache(Context context, Provider<ServiceConnector> executor) {
        this.provider = executor;
    }

    public KeyedComponent get(final String url) {
        // Locking on this makes the check-then-put atomic, so concurrent first calls for one url
        // get one shared instance rather than two.
        synchronized (this) {
            if (!instances.containsKey(url)) {
                instances.put(url, create(url));
            }
            return instances.get(url);
        }
    }

    protected KeyedComponent create(final String url) {
        return new KeyedComponent(provider, url);
    }
}
