/*
 * Receives touch gestures on a message view; handling single clicks is optional for implementers.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import o.NullChecks;

public interface IMessageViewTouchListener {

    void onMessageDoubleTapped(MotionEvent e);

    void onMessageLongPressed(MotionEvent e);

    /**
     * Besides the parameter check, the default body does nothing.
     */
    default void onMessageSingleClicked(MotionEvent e) {
        NullChecks.checkNotNullParameter(e, "event");
    }
}
