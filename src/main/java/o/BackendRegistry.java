/*
 * Creates transport backends on demand and keeps one per name. The name-to-class map comes from
 * the meta-data of this app's TransportBackendDiscovery service entry. A key that starts with
 * "backend:" names a factory class, and its comma-separated value lists the backend names that
 * class serves. get checks the cache under the registry lock. On a miss it creates the factory by
 * reflection and asks it for a backend, passing a context built for that name. An unknown name or
 * a failed instantiation returns null without caching anything, so a later call tries again.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class BackendRegistry implements com.google.android.datatransport.runtime.backends.BackendRegistry {
    /**
     * Cache of created backends, read and written only inside synchronized(this) in get. An entry
     * is added only after a factory was found for the name.
     */
    private final Map<String, TransportBackend> backends = new HashMap();
    private final MetadataBackendFactory factory;
    private final BackendContextFactory extras;

    static class MetadataBackendFactory {
        private final Context context;
        /**
         * Stays null until the first lookup, then holds the parsed map for the life of this
         * factory. It has no lock of its own and relies on get calling it under the registry lock.
         */
        private Map<String, String> backendMap = null;

        MetadataBackendFactory(Context context) {
            this.context = context;
        }

        /**
         * Returns null when the name has no mapping or when loading or constructing the class
         * throws one of the caught exceptions. The class needs an accessible no-argument
         * constructor.
         */
        BackendFactory createBackend(String name) {
            String className = getBackendMap().get(name);
            if (className == null) {
                return null;
            }
            try {
                return (BackendFactory) Class.forName(className).asSubclass(BackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                return null;
            }
        }

        private Map<String, String> getBackendMap() {
            // The package metadata is read lazily, at the first createBackend call, and never
            // again.
            if (this.backendMap == null) {
                this.backendMap = readBackendMap(this.context);
            }
            return this.backendMap;
        }

        // Maps each backend name listed under a "backend:<class>" meta-data key to that class.
        private static Map<String, String> readBackendMap(Context context) {
            // Example: key "backend:com.x.F" with value " a, b,,c" yields a, b and c, each mapped
            // to com.x.F. Parts are trimmed and empty parts are dropped. substring(8) removes the
            // eight-character "backend:" prefix. If two keys list the same name, the later put
            // wins, and Bundle key order decides which key that is.
            Bundle metaData = readServiceMetaData(context);
            if (metaData == null) {
                // Without metadata every name is unknown, so createBackend always returns null.
                return Collections.emptyMap();
            }
            HashMap hashMap = new HashMap();
            for (String key : metaData.keySet()) {
                Object obj = metaData.get(key);
                // Entries whose value is not a String, or whose key lacks the prefix, are ignored.
                if ((obj instanceof String) && key.startsWith("backend:")) {
                    for (String part : ((String) obj).split(",", -1)) {
                        String trimmed = part.trim();
                        if (!trimmed.isEmpty()) {
                            hashMap.put(trimmed, key.substring(8));
                        }
                    }
                }
            }
            return hashMap;
        }

        private static Bundle readServiceMetaData(Context context) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    return null;
                }
                // 128 is PackageManager.GET_META_DATA; without that flag serviceInfo.metaData
                // would not be filled in.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                if (serviceInfo == null) {
                    return null;
                }
                return serviceInfo.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    /**
     * Lets a factory be supplied directly; the injected constructor below builds one from the
     * Context.
     */
    BackendRegistry(MetadataBackendFactory metadataBackendFactory, BackendContextFactory contextFactory) {
        this.factory = metadataBackendFactory;
        this.extras = contextFactory;
    }

    @Inject
    BackendRegistry(Context context, BackendContextFactory contextFactory) {
        this(new MetadataBackendFactory(context), contextFactory);
    }

    @Override
    public TransportBackend get(String name) {
        TransportBackend backend;
        // Holding the lock across check, create and put means two threads asking for the same name
        // get a single backend.
        synchronized (this) {
            if (!this.backends.containsKey(name)) {
                BackendFactory creator = this.factory.createBackend(name);
                if (creator == null) {
                    return null;
                }
                // Each backend gets a context created for its own name by the shared context
                // factory.
                backend = creator.create(this.extras.createContext(name));
                this.backends.put(name, backend);
            } else {
                backend = this.backends.get(name);
            }
        }
        return backend;
    }
}
