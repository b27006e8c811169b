package com.instabug.library.sessionV3.ratingDialogDetection;

/**
 * Told each time the keyboard shows or hides, with the time of the change in microseconds.
 */
public interface KeyboardEventHandler {
    void onKeyboardChanged(boolean isKeyboardVisible, long timeStamp);
}
