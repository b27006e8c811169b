package app;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

/**
 * React activity delegate whose launch bundle is the hosting activity's intent extras.
 */
public class IntentExtrasActivityDelegate extends com.facebook.react.ag$a {
    public IntentExtrasActivityDelegate(ReactActivity activity, String mainComponentName) {
        super(activity, mainComponentName);
        // The null check runs only after super has already received the activity.
        RuntimeChecks.checkNotNullParameter((Object) activity, "activity");
    }

    // Uses the hosting activity's intent extras.
    @Override
    public Bundle Instrument() {
        return ag$a().getIntent().getExtras();
    }

    /**
     * Always false.
     */
    @Override
    public boolean values() {
        return false;
    }
}
