/*
 * Immutable bundle of the three inputs a screenshot request needs: an integer type that
 * CaptureRequestFactory turns into a capturing strategy, the activity to capture, and the callback
 * that receives the bitmap or the failure.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

public final class CaptureArgs {
    private final int type;
    private final Activity activity;
    private final ScreenshotCaptor.CapturingCallback callback;

    public CaptureArgs(int type, Activity activity, ScreenshotCaptor.CapturingCallback listener) {
        this.type = type;
        this.activity = activity;
        this.callback = listener;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final ScreenshotCaptor.CapturingCallback getCallback() {
        return callback;
    }

    public final int getType() {
        return type;
    }
}
