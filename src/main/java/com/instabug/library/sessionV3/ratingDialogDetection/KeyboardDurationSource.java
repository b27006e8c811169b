package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/**
 * Measures how long the keyboard stays visible on an activity while a rating dialog is watched.
 */
public interface KeyboardDurationSource {

    /**
     * Total visible time in microseconds, or null when none was recorded.
     */
    Long getKeyboardDuration();

    void attachListener(Activity activity);

    void reset();
}
