package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

/**
 * One way of taking the screenshot of an activity; the result goes to the callback.
 */
public interface CapturingStrategy {

    void captureScreenshot(Activity activity, ScreenshotCaptor.CapturingCallback callback);
}
