/*
 * Builds KeyboardInsetsListener objects, and that constructor attaches the listener to the
 * activity's decor view, so each call also registers it.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

public final class DefaultKeyboardListenerProvider implements KeyboardListenerProvider {
    @Override
    public KeyboardInsetsListener createListener(
        Activity activity,
        KeyboardEventHandler keyboardCallback
    ) {
        return new KeyboardInsetsListener(activity, keyboardCallback);
    }
}
