package common;

import android.app.Activity;

/**
 * Follows the activities' resume, pause and stop, when the application is given one.
 */
public interface SettingsStore {
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);
}
