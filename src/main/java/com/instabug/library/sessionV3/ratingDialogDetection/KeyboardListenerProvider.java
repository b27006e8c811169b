package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/**
 * Creates an instance of a {@link KeyboardInsetsListener} for a given {@link Activity},
 * using the provided {@link KeyboardEventHandler} to handle keyboard visibility changes.
 */
public interface KeyboardListenerProvider {
    /**
     * Lets the detector's owner choose how listeners are built. The returned listener must report
     * to keyboardCallback.
     */
    KeyboardInsetsListener createListener(Activity activity, KeyboardEventHandler keyboardCallback);
}
