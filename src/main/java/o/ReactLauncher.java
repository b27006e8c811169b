/*
 * Static entry point for the React Native screens: it starts the regular or the transparent React
 * activity, builds the application host and lifecycle delegates, and keeps process-wide listener
 * and activity state. The current activity is held weakly and set by callers, so
 * finishCurrentActivity and isRootTask act on it only while it is still alive. The permission and
 * activity-result listeners are single static slots, where the last setter wins.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garmeza.react.D11ReactActivity;
import com.garmeza.react.D11ReactTransparentActivity;
import com.garmeza.react.ReactLifecycleDelegateImpl;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Launches the React Native activities and creates the React application host.
 */
public final class ReactLauncher {

    private static final String NAME = "d11_react_native";

    public static final ReactLauncher INSTANCE = new ReactLauncher();
    /**
     * Weak so a tracked activity can still be collected; it stays empty until setCurrentActivity
     * is called.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * null until its setter runs; each set replaces the previous listener.
     */
    private static TriFunction<? super Integer, ? super String[], ? super int[], UnitResult> permissionResultListener;
    private static TriFunction<? super Integer, ? super Integer, ? super Intent, UnitResult> activityResultListener;

    static {
        new WeakReference<>(null);
        CollectionUtils.emptyList();
    }

    private ReactLauncher() {}

    public static String getName() {
        return NAME;
    }

    /**
     * Launches React Native Activity.
     * @param context context of app
     * @param initObject Init Object to pass to App on creation.
     * @param intentFlags Intent flags to add
     *
     */
    public static final void start(
            Context context,
            LaunchOptions initObject,
            int intentFlags
    ) {
        // A null context makes this a no-op rather than an error.
        if (context == null) return;
        context.startActivity(
                D11ReactActivity.Companion.createIntent(
                        context,
                        initObject,
                        intentFlags
                )
        );
    }

    /**
     * Casts away the wildcard without a check; returns null if no listener was set.
     */
    public static TriFunction<Integer, String[], int[], UnitResult> getPermissionListener() {
        return (TriFunction<Integer, String[], int[], UnitResult>) permissionResultListener;
    }

    public static void setPermissionListener(TriFunction<? super Integer, ? super String[], ? super int[], UnitResult> c) {
        Checks.checkParameterNotNull(c, "c");
        permissionResultListener = c;
    }

    public static TriFunction<Integer, Integer, Intent, UnitResult> getActivityResultListener() {
        return (TriFunction<Integer, Integer, Intent, UnitResult>) activityResultListener;
    }

    public static void setActivityResultListener(TriFunction<? super Integer, ? super Integer, ? super Intent, UnitResult> c) {
        Checks.checkParameterNotNull(c, "c");
        activityResultListener = c;
    }

    /**
     * Initialises the launcher for the given application.
     */
    public static final void init(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
        String appVersion) {
        Checks.checkParameterNotNull(application, "application");
        Checks.checkParameterNotNull(nativeModules, "nativeModules");
        Checks.checkParameterNotNull(appVersion, "appVersion");
        ReactApplication rHost = application instanceof ReactApplication ?
            (ReactApplication) application : null;
        new WeakReference<>(rHost);
    }

    public static final ReactApplication createHost(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
        List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers,
        String appVersion, boolean useDeveloperSupport, boolean useCodePush) {
        Checks.checkParameterNotNull(application, "application");
        Checks.checkParameterNotNull(nativeModules, "nativeModules");
        Checks.checkParameterNotNull(nativeViewManagers, "nativeViewManagers");
        Checks.checkParameterNotNull(appVersion, "appVersion");
        // init runs before the host is created, so the application is checked against
        // ReactApplication first.
        init(application, nativeModules, appVersion);
        return new ReactHostImpl(application, nativeModules, nativeViewManagers, useDeveloperSupport, useCodePush);
    }

    /**
     * Sets the current activity.
     * @param activity the activity to track
     */
    public static void setCurrentActivity(Activity activity) {
        // Replaces any previous reference; passing null clears tracking.
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Finishes the current activity on the main thread.
     */
    public static void finishCurrentActivity() {
        // The activity is read now, so the posted task finishes this one even if another is set
        // before it runs.
        Activity current = currentActivity.get();
        // Nothing is posted when no activity is tracked or it has been collected.
        if (current != null)
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    Activity activity = current;
                    // Only an AppCompatActivity is finished; any other activity type is left open.
                    Activity appCompatActivity = (AppCompatActivity) (!(activity instanceof AppCompatActivity) ? null : activity);
                    if (appCompatActivity != null)
                        appCompatActivity.finish();
                }
            });
    }

    /**
     * Whether the current activity is the root of its task.
     */
    public static boolean isRootTask() {
        Object activity = currentActivity.get();
        // Returns false when nothing is tracked or the activity is not an AppCompatActivity.
        Activity appCompatActivity = (AppCompatActivity) (!(activity instanceof AppCompatActivity) ? null : activity);
        return appCompatActivity != null ? appCompatActivity.isTaskRoot() : false;
    }

    /**
     * Launches React Native Transparent Activity.
     * @param context context of app
     * @param initObject Init Object to pass to App on creation.
     */
    public static final void startTransparent(
            Context context,
            LaunchOptions initObject
    ) {
        // Like start, a null context does nothing, but this variant passes no intent flags.
        if (context == null) return;
        D11ReactTransparentActivity.Companion companion = D11ReactTransparentActivity.Companion;
        context.startActivity(companion.createIntent(context, initObject));
    }

    /**
     * Creates a new lifecycle delegate.
     * @param app the React application
     */
    public static final ReactLifecycleDelegate createDelegate(ReactApplication app) {
        Checks.checkParameterNotNull(app, "app");
        // A new delegate is returned on every call; none is cached here.
        return new ReactLifecycleDelegateImpl(app);
    }
}
