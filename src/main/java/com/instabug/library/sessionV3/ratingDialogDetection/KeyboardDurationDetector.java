/*
 * Sums the time the keyboard is visible from the show and hide callbacks it receives as the
 * handler of the listener it creates. The open start time and the running total are the shared
 * state. A show records a start, and a hide adds the span since then. reset detaches the listener
 * and clears both values, so it must run before measuring a new dialog.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Detects and measures total duration of keyboard visibility.
 */
public final class KeyboardDurationDetector implements KeyboardDurationSource, KeyboardEventHandler {

    /**
     * Held weakly so the detector does not keep the listener alive; attachListener builds a new
     * one only when none exists or it has been collected.
     */
    private WeakReference<KeyboardInsetsListener> keyboardListenerRef;

    /**
     * Null means no visible span is open.
     */
    private Long keyboardStartTime;

    private long totalKeyboardDuration;

    private final KeyboardListenerProvider keyboardEventListenerProvider;

    public KeyboardDurationDetector(KeyboardListenerProvider keyboardEventListenerProvider) {
        this.keyboardEventListenerProvider = keyboardEventListenerProvider;
    }

    public final void setKeyboardStartTime(Long startTime) {
        keyboardStartTime = startTime;
    }

    /**
     * Returns total keyboard visible duration in microseconds, or null if none was recorded.
     */
    @Override
    public Long getKeyboardDuration() {
        Long duration = totalKeyboardDuration;
        // A zero total is reported as null, and a span still open is not counted: a show at 1000
        // with no hide yet gives null.
        return duration > 0L ? duration : null;
    }

    @Override
    public void attachListener(Activity activity) {
        WeakReference<KeyboardInsetsListener> listenerRef = keyboardListenerRef;
        // A second attach while a live listener exists is ignored, so listeners never stack.
        if ((listenerRef == null ? null : listenerRef.get()) == null) {
            keyboardListenerRef = new WeakReference<>(keyboardEventListenerProvider.createListener(activity, this));
        }
    }

    @Override
    public void reset() {
        WeakReference<KeyboardInsetsListener> listenerRef = keyboardListenerRef;
        if (listenerRef != null) {
            KeyboardInsetsListener listener = listenerRef.get();
            if (listener != null) {
                listener.removeInsetsListener();
            }
        }
        keyboardListenerRef = null;
        keyboardStartTime = null;
        totalKeyboardDuration = 0L;
    }

    @Override
    public void onKeyboardChanged(boolean isKeyboardVisible, long timeStamp) {
        if (isKeyboardVisible) {
            // A repeated show overwrites the start, so only the span from the latest show counts.
            keyboardStartTime = timeStamp;
        } else {
            onKeyboardHidden(timeStamp);
        }
    }

    private void onKeyboardHidden(long timeStamp) {
        Long startTime = keyboardStartTime;
        // A hide with no open start adds nothing. For a start of 1000 and a hide at 4000, the
        // total grows by 3000. The start is then cleared, so a duplicate hide adds nothing more.
        if (startTime != null && startTime > 0L) {
            totalKeyboardDuration += timeStamp - startTime;
            setKeyboardStartTime(null);
        }
    }
}
