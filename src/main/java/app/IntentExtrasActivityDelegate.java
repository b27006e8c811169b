/*
 * Runs a React Native activity with the hosting activity's intent extras as its launch options,
 * and reports Fabric as turned off.
 */
package app;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class IntentExtrasActivityDelegate extends ReactActivityDelegate {
    public IntentExtrasActivityDelegate(ReactActivity activity, String mainComponentName) {
        super(activity, mainComponentName);
        // Java requires the super call to come first, so the null check on activity can only run
        // after it.
        RuntimeChecks.checkNotNullParameter((Object) activity, "activity");
    }

    // Uses the hosting activity's intent extras.
    @Override
    public Bundle getLaunchOptions() {
        // Intent.getExtras returns null when the intent has no extras, so the launch options can
        // be null.
        return getPlainActivity().getIntent().getExtras();
    }

    @Override
    public boolean isFabricEnabled() {
        return false;
    }
}
