package common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity the application last saw created, started or resumed, without keeping it
 * alive. The application feeds it from its lifecycle callbacks.
 */
public class ActivityTracker implements NavigationCallbacks {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public void track(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public Activity getCurrent() {
        return current.get();
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }
}
