/*
 * Single shared access point for the objects the background-ANR feature uses. The cache directory,
 * feature gate and configurations handler are each created lazily on first use through their
 * initializer objects, and every later call returns the same instance. The remaining getters
 * forward to other service locators on each call, apart from the commons helper and migrator,
 * which are built fresh every time. The migrator is wired from the crashes cache directory, a new
 * commons helper and the repro screenshots directory.
 */
package com.instabug.bganr;

import android.content.Context;

import com.instabug.anr.configuration.AnrConfiguration;
import com.instabug.anr.di.AnrServiceLocator;
import com.instabug.anr.network.AnrUploader;
import com.instabug.commons.CommonsHelper;
import com.instabug.commons.DefaultCommonsHelper;
import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;
import com.instabug.commons.configurations.ConfigurationsHandler;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.commons.session.SessionLinker;
import com.instabug.commons.snapshot.CaptorsRegistry;
import com.instabug.crash.configurations.CrashConfiguration;
import com.instabug.crash.di.CrashLocator;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugNetworkJob;
import com.instabug.library.WatchableSpansCacheDirectory;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BgAnrDependencies {
    public static final BgAnrDependencies INSTANCE = new BgAnrDependencies();

    /**
     * Kotlin's lazy with only an initializer is synchronized, so concurrent first calls still get
     * a single instance.
     */
    private static final Lazy cacheDirectory = LazyKt.lazy(CacheDirectoryInitializer.INSTANCE);
    private static final Lazy featureGate = LazyKt.lazy(FeatureGateInitializer.INSTANCE);
    private static final Lazy configurationsHandler = LazyKt.lazy(ConfigurationsHandlerInitializer.INSTANCE);

    private BgAnrDependencies() {
    }
    public final AnrConfiguration getAnrConfiguration() {
        return AnrServiceLocator.getAnrConfiguration();
    }

    public final Context getContext() {
        return Instabug.getApplicationContext();
    }

    public final FileCacheDirectory getCacheDirectory() {
        return (FileCacheDirectory) cacheDirectory.getValue();
    }

    public final CaptorsRegistry getCaptorsRegistry() {
        return CommonsLocator.getCaptorsRegistry();
    }

    public final ConfigurationsHandler getConfigurationsHandler() {
        return (ConfigurationsHandler) configurationsHandler.getValue();
    }

    public final AnrFeatureGate getFeatureGate() {
        return (AnrFeatureGate) featureGate.getValue();
    }

    public final CrashConfiguration getCrashConfiguration() {
        return CrashLocator.getCrashConfiguration();
    }

    public final SessionCacheDirectory getCrashesCacheDir() {
        return CommonsLocator.getCrashesCacheDir();
    }

    /**
     * Returns a new instance on each call rather than a shared one.
     */
    public final CommonsHelper getCommonsHelper() {
        return new DefaultCommonsHelper();
    }

    /**
     * Each call builds a new migrator from the current crashes and screenshots directories.
     */
    public final AnrMigrator getMigrator() {
        return new BgAnrSessionMigrator(getCrashesCacheDir(), getCommonsHelper(), getReproScreenshotsCacheDir());
    }

    public final WatchableSpansCacheDirectory getReproScreenshotsCacheDir() {
        return CoreServiceLocator.getReproScreenshotsCacheDir();
    }

    public final SessionLinker getSessionLinker() {
        return CommonsLocator.getSessionLinker();
    }

    public final InstabugNetworkJob getNetworkJob() {
        AnrUploader uploader = AnrUploader.getInstance();
        // Throws if the uploader singleton is null, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(uploader, "getInstance()");
        return uploader;
    }
}
