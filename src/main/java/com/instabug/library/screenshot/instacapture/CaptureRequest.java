package com.instabug.library.screenshot.instacapture;

import com.instabug.library.instacapture.a;
import com.instabug.library.screenshot.ScreenshotCaptor;

/**
 * A screenshot asked for: the activity to capture and the callback that gets the result.
 */
public interface CaptureRequest {

    ScreenshotCaptor.CapturingCallback getCallback();

    a getActivityRef();

    void start();
}
