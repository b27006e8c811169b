package com.instabug.fatalhangs.di;

import android.content.Context;

import com.instabug.commons.configurations.CommonsConfigurationsProvider;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.commons.session.SessionLinker;
import com.instabug.fatalhangs.FatalHangThread;
import com.instabug.fatalhangs.cache.FatalHangsCache;
import com.instabug.fatalhangs.cache.FatalHangsCacheImpl;
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration;
import com.instabug.fatalhangs.sync.SyncController;
import com.instabug.fatalhangs.sync.SyncControllerImpl;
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

import o.Fragment$8;
import o.Fragment$9;
import o.addCancellationSignal;
import o.attachController;
import o.dispatchOnFragmentStarted;

/**
 * Process-wide service locator for fatal hang reporting; reach it through the shared instance.
 */
public final class FatalHangsLocator {
    public static final FatalHangsLocator instance = new FatalHangsLocator();

    // Weakly held instances, keyed by the class name of the type they are cached for
    private static final Map weakCache = new LinkedHashMap();
    private static final Fragment$8 configurations = Fragment$9.$values(FatalHangsConfigurationInitializer.INSTANCE);

    private static final Fragment$8 commonsConfigurations = Fragment$9.$values(CommonsConfigurationsInitializer.INSTANCE);

    private FatalHangsLocator() {
    }

    private void cacheInstance(String key, Object instance) {
        weakCache.put(key, new WeakReference(instance));
    }

    /**
     * Returns null when the key is absent, maps to null, or its referent has been collected.
     * Callers treat null as "build a new one".
     */
    private Object getCachedInstance(String key) {
        if (weakCache.containsKey(key) && weakCache.get(key) != null) {
            Object obj = weakCache.get(key);
            addCancellationSignal.InstrumentAction(obj);
            if (((WeakReference) obj).get() != null) {
                Object obj2 = weakCache.get(key);
                addCancellationSignal.InstrumentAction(obj2);
                return ((WeakReference) obj2).get();
            }
        }
        return null;
    }

    public final CommonsConfigurationsProvider getCommonsConfigurations() {
        return (CommonsConfigurationsProvider) commonsConfigurations.getValue();
    }

    public final FatalHangsConfiguration getConfigurations() {
        return (FatalHangsConfiguration) configurations.getValue();
    }

    /**
     * The lock makes concurrent callers get the same controller. It is held only weakly, so once
     * nobody keeps a reference, the next call builds a fresh SyncControllerImpl.
     */
    public final SyncController getSyncController() {
        SyncController syncController;
        synchronized (this) {
            String key = attachController.values(SyncController.class).toString();
            Object cachedInstance = getCachedInstance(key);
            if (cachedInstance == null) {
                cachedInstance = new SyncControllerImpl();
                cacheInstance(key, cachedInstance);
            }
            syncController = (SyncController) cachedInstance;
        }
        return syncController;
    }

    public final ThreadPoolExecutor getIoExecutor() {
        return PoolProvider.getInstance().getIOExecutor();
    }

    /**
     * Each call returns a new manager; nothing is shared or cached here.
     */
    public final NetworkManager getNetworkManager() {
        return new NetworkManager();
    }

    public final ReproConfigurationsProvider getReproConfigurationsProvider() {
        return CommonsLocator.INSTANCE.getConfigurationsProvider();
    }

    public final SpansCacheDirectory getReproScreenshotsCacheDir() {
        return CommonsLocator.INSTANCE.getReproScreenshotsCacheDir();
    }

    public final SessionLinker getSessionLinker() {
        return CommonsLocator.getSessionLinker();
    }

    public final InstabugInternalTrackingDelegate getInternalTrackingDelegate() {
        InstabugInternalTrackingDelegate instance = InstabugInternalTrackingDelegate.getInstance();
        addCancellationSignal.$values(instance, "getInstance()");
        return instance;
    }

    public final Context getApplicationContext() {
        return Instabug.getApplicationContext();
    }

    public final Thread createThread(dispatchOnFragmentStarted callback) {
        addCancellationSignal.InstrumentAction(callback, "callback");
        return new FatalHangThread(callback, null, 2, null);
    }

    public final File createFile(String path) {
        addCancellationSignal.InstrumentAction((Object) path, "path");
        return new File(path);
    }

    /**
     * Cached weakly like the sync controller, so a collected cache is rebuilt on the next call.
     */
    public final FatalHangsCache getFatalHangsCache() {
        String key = attachController.values(FatalHangsCache.class).toString();
        Object cachedInstance = getCachedInstance(key);
        if (cachedInstance == null) {
            cachedInstance = new FatalHangsCacheImpl();
            cacheInstance(key, cachedInstance);
        }
        return (FatalHangsCache) cachedInstance;
    }

    /**
     * Fixed limit; it is not read from any configuration.
     */
    public final int getMaxCacheSize() {
        return 100;
    }
}
