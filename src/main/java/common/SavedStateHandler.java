package common;

import android.app.Activity;
import android.os.Bundle;

/** Readies a saved bundle before the framework restores the activity from it. */
public final class SavedStateHandler {
    private SavedStateHandler() {
    }

    public static void onRestoreState(Activity activity, Bundle savedInstanceState) {
        // The bundle's parcelables are app classes: they are read with the app's class loader.
        savedInstanceState.setClassLoader(activity.getClassLoader());
    }
}
