/*
 * A non-home React screen that fades in and out instead of using the default transition, starts
 * without its saved state and ignores back presses that come within one second of the last one it
 * handled; the companion builds its launch intent.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import common.LaunchParams;
import common.ParamsBundler;

public final class ReactTransparentActivity extends ReactHomeActivity {

    public static final ReactTransparentActivity.Companion companion = new ReactTransparentActivity.Companion();

    private final int backPressIntervalMs = 1000;

    private long lastBackPress;

    @Override
    public boolean isHomeScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        disableTransition();
        // Saved state is not restored.
        super.onCreate(null);
    }

    public final void disableTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        if (isFinishing()) {
            // Applies the fade again when finishing, so the exit also avoids the default
            // animation.
            disableTransition();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Ignore back presses that follow the last one within the interval.
        if (lastBackPress + backPressIntervalMs < System.currentTimeMillis()) {
            // Example: a press at 5000 is handled; one at 5800 is ignored because 6000 is not
            // below 5800; one at 6100 is handled.
            lastBackPress = System.currentTimeMillis();
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public static Intent createIntent(Context context, LaunchParams params) {
            Intent it = new Intent(context, ReactTransparentActivity.class);
            it.putExtras(ParamsBundler.toBundle(params));
            // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context, such
            // as the application.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return it;
        }
    }
}
