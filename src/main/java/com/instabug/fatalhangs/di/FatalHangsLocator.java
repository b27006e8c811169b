/*
 * Central lookup point for the fatal-hangs code: one shared instance hands out collaborators from
 * platform singletons, from two lazily built configuration objects, or from a weak cache.
 * getSyncController and getFatalHangsCache build their object on first request and store it under
 * the Kotlin class name of the returned type. Later calls reuse that object until garbage
 * collection clears the weak reference, after which a fresh one is created. Both of those getters
 * lock this instance around the check-then-create step. Most other getters delegate to shared
 * providers, and a few build a new object on every call.
 */
package com.instabug.fatalhangs.di;

import android.content.Context;

import com.instabug.commons.configurations.d;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.commons.session.f;
import com.instabug.fatalhangs.cache.a;
import com.instabug.fatalhangs.configuration.b;
import com.instabug.fatalhangs.sync.c;
import com.instabug.library.Instabug;
import com.instabug.library.SpansCacheDirectory;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import o.ExpressionChecks;

public final class FatalHangsLocator {
    public static final FatalHangsLocator instance = new FatalHangsLocator();

    // Weakly held instances, keyed by the class name of the type they are cached for
    private static final Map weakCache = new LinkedHashMap();
    /**
     * Built by its initializer on the first getConfigurations call, then shared; Kotlin's default
     * lazy mode is synchronized, so concurrent first calls see the same value.
     */
    private static final Lazy configurations = LazyKt.lazy(FatalHangsConfigurationInitializer.INSTANCE);

    private static final Lazy commonsConfigurations = LazyKt.lazy(CommonsConfigurationsInitializer.INSTANCE);

    private FatalHangsLocator() {
    }

    /**
     * Replaces any earlier entry for the key, and the map keeps the key even after the referent is
     * collected.
     */
    private void cacheInstance(String key, Object instance) {
        weakCache.put(key, new WeakReference(instance));
    }

    /**
     * Returns null when the key is absent, maps to null, or its referent has been collected. It
     * reads the map several times, and both callers hold the instance lock while it runs.
     */
    private Object getCachedInstance(String key) {
        if (weakCache.containsKey(key) && weakCache.get(key) != null) {
            Object obj = weakCache.get(key);
            ExpressionChecks.InstrumentAction(obj);
            // A cleared reference counts as a miss, so the caller rebuilds and re-caches.
            if (((WeakReference) obj).get() != null) {
                Object obj2 = weakCache.get(key);
                ExpressionChecks.InstrumentAction(obj2);
                return ((WeakReference) obj2).get();
            }
        }
        return null;
    }

    public final d getCommonsConfigurations() {
        return (d) commonsConfigurations.getValue();
    }

    public final b getConfigurations() {
        return (b) configurations.getValue();
    }

    public final com.instabug.fatalhangs.sync.b getSyncController() {
        com.instabug.fatalhangs.sync.b syncController;
        synchronized (this) {
            // The key string is derived from the type, so each requested type gets its own slot in
            // the shared map.
            String key = Reflection.getOrCreateKotlinClass(com.instabug.fatalhangs.sync.b.class).toString();
            Object cachedInstance = getCachedInstance(key);
            // The map holds the new c only weakly, so once no caller keeps a strong reference it
            // may be collected and the next call builds another.
            if (cachedInstance == null) {
                cachedInstance = new c();
                cacheInstance(key, cachedInstance);
            }
            syncController = (com.instabug.fatalhangs.sync.b) cachedInstance;
        }
        return syncController;
    }

    public final ThreadPoolExecutor getIoExecutor() {
        return PoolProvider.getInstance().getIOExecutor();
    }

    public final NetworkManager getNetworkManager() {
        // Builds a new NetworkManager on every call; nothing is shared or cached here.
        return new NetworkManager();
    }

    public final ReproConfigurationsProvider getReproConfigurationsProvider() {
        return CommonsLocator.INSTANCE.getConfigurationsProvider();
    }

    public final SpansCacheDirectory getReproScreenshotsCacheDir() {
        return CommonsLocator.INSTANCE.getReproScreenshotsCacheDir();
    }

    /**
     * Unlike the two getters above, this reaches CommonsLocator through a static method rather
     * than through INSTANCE.
     */
    public final f getSessionLinker() {
        return CommonsLocator.getSessionLinker();
    }

    public final InstabugInternalTrackingDelegate getInternalTrackingDelegate() {
        InstabugInternalTrackingDelegate instance = InstabugInternalTrackingDelegate.getInstance();
        ExpressionChecks.InstrumentAction(instance, "getInstance()");
        return instance;
    }

    public final Context getApplicationContext() {
        return Instabug.getApplicationContext();
    }

    public final Thread createThread(Function1 callback) {
        ExpressionChecks.InstrumentAction(callback, "callback");
        // Returns a new com.instabug.fatalhangs.b, one per call, built from the callback and the
        // main thread's Looper; this method does not start it.
        return new com.instabug.fatalhangs.b(callback, android.os.Looper.getMainLooper());
    }

    public final File createFile(String path) {
        ExpressionChecks.InstrumentAction((Object) path, "path");
        return new File(path);
    }

    /**
     * Same weak-cache pattern as getSyncController, but the synchronized modifier also locks this
     * instance, so the two getters exclude each other.
     */
    public final synchronized a getFatalHangsCache() {
        String key = Reflection.getOrCreateKotlinClass(a.class).toString();
        Object cachedInstance = getCachedInstance(key);
        if (cachedInstance == null) {
            cachedInstance = new com.instabug.fatalhangs.cache.b();
            cacheInstance(key, cachedInstance);
        }
        return (a) cachedInstance;
    }

    /**
     * Fixed value, not read from either configuration object.
     */
    public final int getMaxCacheSize() {
        return 100;
    }
}
