package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

public final class ActivityLifecycleTracker {

    public static boolean initialized = false;

    /**
     * Registers activity lifecycle callbacks that forward created, resumed and paused events to
     * CleverTapAPI. The callbacks are registered only once; later calls do nothing.
     *
     * @param application the application to register the callbacks on
     * @param accountId   account id passed to CleverTapAPI, or null
     */
    public static synchronized void register(Application application, final String accountId) {

        // With a null application, initialized stays false, so a later call can still register.
        if (application == null) {
            RegistrationReporter.finished();
            return;
        }

        if (initialized) {
            RegistrationReporter.alreadyRegistered();
            return;
        }

        // Set before registering. The method is synchronized, so concurrent calls cannot both
        // register.
        initialized = true;

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (accountId != null) {
                    CleverTapAPI.onActivityCreated(activity, accountId);
                } else {
                    CleverTapAPI.onActivityCreated(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (accountId != null) {
                    CleverTapAPI.onActivityResumed(activity, accountId);
                } else {
                    CleverTapAPI.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                    // Unlike created and resumed, paused never passes the account id.
                    CleverTapAPI.onActivityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        RegistrationReporter.finished();
    }

    /**
     * Registers the lifecycle callbacks without an account id.
     *
     * @param application the application to register the callbacks on
     */
    public static synchronized void register(Application application) {
        // Calling the other synchronized overload reenters the same class lock without blocking.
        register(application, null);
    }
}
