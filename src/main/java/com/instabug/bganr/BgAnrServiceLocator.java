package com.instabug.bganr;

import com.instabug.commons.caching.SessionCacheDirectory;
import com.instabug.commons.di.CommonsLocator;

/**
 * What the background-ANR parts are built from: the SDK's crash and ANR configurations, one
 * availability gate made on first use, and the crashes cache directory as the parent of theirs.
 */
public final class BgAnrServiceLocator {
    private static AnrFeatureGate configurationsProvider;

    private BgAnrServiceLocator() {
    }

    public static com.instabug.crash.configurations.b getCrashesConfigurationsProvider() {
        return com.instabug.crash.di.a.b();
    }

    public static com.instabug.anr.configuration.b getAnrConfigurationsProvider() {
        return com.instabug.anr.di.a.b();
    }

    public static synchronized AnrFeatureGate getConfigurationsProvider() {
        if (configurationsProvider == null) {
            configurationsProvider = BgAnrEnablementProvider.INSTANCE.create();
        }
        return configurationsProvider;
    }

    public static SessionCacheDirectory getParentCacheDirectory() {
        return CommonsLocator.getCrashesCacheDir();
    }
}
