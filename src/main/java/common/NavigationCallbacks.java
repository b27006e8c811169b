package common;

import android.app.Activity;

/**
 * What the services ask the UI for: the activity in front, if any.
 */
public interface NavigationCallbacks {
    Activity getCurrent();
}
