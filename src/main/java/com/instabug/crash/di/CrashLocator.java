/*
 * Gives the crash module one place to reach its dependencies. Configurations and crash events are
 * read from two static holders built from initializer objects. Detectors, repro settings and the
 * screenshots cache are passed through from the CommonsLocator singleton. Preferences properties,
 * settings stores and configuration handlers are built new on each call, and the preferences
 * lookup needs Instabug to already hold an application context.
 */
package com.instabug.crash.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.commons.DetectorsListenersRegistry;
import com.instabug.commons.configurations.ConfigurationsHandler;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.configurations.CrashConfigurationProvider;
import com.instabug.crash.configurations.CrashConfigurationsHandler;
import com.instabug.crash.settings.CrashSettingsStore;
import com.instabug.library.Instabug;
import com.instabug.library.SpansCacheDirectory;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

import java.util.List;

import kotlin.Pair;

import o.Fragment$8;
import o.Fragment$9;
import o.ExpressionChecks;

public final class CrashLocator {
    /**
     * Both holders are set up once when the class initializes. The getters below cast whatever
     * getValue returns, so an initializer that yields the wrong type fails there with
     * ClassCastException.
     */
    private static final Fragment$8 configurationsLazy = Fragment$9.$values(ConfigurationsInitializer.INSTANCE);
    private static final Fragment$8 crashEventsLazy = Fragment$9.$values(CrashEventsInitializer.INSTANCE);
    public static final CrashLocator INSTANCE = new CrashLocator();

    private CrashLocator() {
    }

    public static final CrashConfigurationProvider getConfigurations() {
        return (CrashConfigurationProvider) configurationsLazy.getValue();
    }

    public static final List getCrashEvents() {
        return (List) crashEventsLazy.getValue();
    }

    public static final DetectorsListenersRegistry getDetectorsListenersRegistry() {
        return CommonsLocator.INSTANCE.getDetectorsListenersRegistry();
    }

    public static final ReproConfigurationsProvider getReproConfigurationsProvider() {
        return CommonsLocator.INSTANCE.getConfigurationsProvider();
    }

    public static final SpansCacheDirectory getScreenshotsCacheDir() {
        return CommonsLocator.INSTANCE.getReproScreenshotsCacheDir();
    }

    /**
     * Static route to the private lookup below for code that holds the INSTANCE; like that lookup,
     * it can return null.
     */
    public static final SharedPreferences sharedPreferencesOf(CrashLocator crashLocator) {
        return crashLocator.obtainSharedPreferences();
    }

    private final SharedPreferences obtainSharedPreferences() {
        Context applicationContext = Instabug.getApplicationContext();
        // With no application context there is nothing to open preferences from, so callers must
        // handle the null result.
        if (applicationContext == null) {
            return null;
        }
        return CoreServiceLocator.getInstabugSharedPreferences(applicationContext, "instabug_crash");
    }

    public static final ConfigurationsHandler createDefaultConfigurations() {
        // Returns a new handler on every call rather than a shared one.
        return new CrashConfigurationsHandler();
    }

    public final PreferencesProperty createPreferencesProperty(Pair keyValue) {
        ExpressionChecks.InstrumentAction(keyValue, "keyValue");
        // The pair's first element must be a String key or the cast throws; the second element is
        // passed through unchanged.
        return new CrashPreferencesProperty((String) keyValue.getFirst(), keyValue.getSecond());
    }

    public final CrashSettingsStore createCrashSettings(Context context) {
        ExpressionChecks.InstrumentAction(context, "context");
        return new CrashSettingsStore(context);
    }
}
