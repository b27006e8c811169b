/*
 * Sets up the class in the background and lets checkActivity act on an activity only after the
 * static initialized flag is set. scheduleInit runs initialize on the SdkConfig executor, while
 * start runs it on the calling thread. initialize fetches app settings for the application ID and
 * then sets the flag. Every method except start, which delegates to initialize, first asks
 * SafeGuard whether the class is disabled and hands uncaught Throwables to SafeGuard.handle.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.facebook.internal.FetchedAppSettingsManager;

public final class SdkInitializer {
    /**
     * Written only by initialize once fetchAppSettings returns; checkActivity does nothing while
     * it is false.
     */
    private static boolean initialized;
    public static final SdkInitializer INSTANCE = new SdkInitializer();
    private static final String TAG = SdkInitializer.class.getCanonicalName();

    private SdkInitializer() {
    }

    public static final void checkActivity(Activity activity) {
        if (SafeGuard.isDisabled(SdkInitializer.class)) {
            return;
        }
        try {
            RuntimeChecks.checkNotNullParameter(activity, "activity");
            // Exceptions raised while starting tracking are swallowed here without reaching
            // SafeGuard; only Errors reach the outer handler.
            try {
                if (initialized) {
                    RuleStore.Companion rules = RuleStore.Companion;
                    if (!((RuleStore.Companion) null).getRules().isEmpty()) {
                        ActivityObserver.Companion observer = ActivityObserver.Companion;
                        ActivityObserver.Companion.startTracking(activity);
                    }
                }
            } catch (Exception e) {
            }
            return;
        } catch (Throwable e) {
            SafeGuard.handle(e, SdkInitializer.class);
            return;
        }
    }

    private final void fetchAppSettings() {
        if (SafeGuard.isDisabled(this)) {
            return;
        }
        try {
            FetchedAppSettingsManager manager = FetchedAppSettingsManager.INSTANCE;
            SdkConfig settings = SdkConfig.INSTANCE;
            String settingsKey = SdkConfig.getApplicationId();
            com.facebook.internal.FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(settingsKey, false);
            // A null settings object or a null rule string ends the fetch quietly, and initialize
            // still sets initialized afterwards.
            if (appSettings == null) {
                return;
            }
            String rawRules = appSettings.ah$a();
            if (rawRules == null) {
                return;
            }
            RuleStore.Companion rules = RuleStore.Companion;
            ((RuleStore.Companion) null).updateRules(rawRules);
            return;
        } catch (Throwable e) {
            SafeGuard.handle(e, this);
            return;
        }
    }

    public static final void scheduleInit() {
        if (SafeGuard.isDisabled(SdkInitializer.class)) {
            return;
        }
        try {
            try {
                SdkConfig settings = SdkConfig.INSTANCE;
                // Callers return before settings are fetched, because initialize runs later on the
                // executor.
                SdkConfig.getExecutor().execute(new Runnable() {
                    @Override
                    public final void run() {
                        SdkInitializer.initialize();
                    }
                });
            } catch (Exception e) {
                // A failure to get or submit to the executor is passed with TAG to
                // postMessage.valueOf rather than to SafeGuard.
                com.facebook.internal.postMessage messages = com.facebook.internal.postMessage.valueOf;
                com.facebook.internal.postMessage.valueOf(SdkInitializer.TAG, e);
            }
            return;
        } catch (Throwable e) {
            SafeGuard.handle(e, SdkInitializer.class);
            return;
        }
    }

    private static final void initialize() {
        if (SafeGuard.isDisabled(SdkInitializer.class)) {
            return;
        }
        try {
            SdkConfig settings = SdkConfig.INSTANCE;
            Context context = SdkConfig.getApplicationContext();
            // A true result from this check on the application context skips fetching and leaves
            // initialized false.
            if (com.facebook.internal.values.InstrumentAction.Instrument(context)) {
                return;
            }
            INSTANCE.fetchAppSettings();
            initialized = true;
        } catch (Throwable e) {
            SafeGuard.handle(e, SdkInitializer.class);
        }
    }

    /**
     * Performs the same setup as scheduleInit, but synchronously on the calling thread.
     */
    public static void start() {
        initialize();
    }
}
