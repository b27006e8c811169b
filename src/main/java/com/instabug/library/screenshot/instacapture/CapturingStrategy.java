package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

/**
 * One way of taking the screenshot of an activity; the result goes to the callback.
 */
public interface CapturingStrategy {

    /**
     * Picks the strategy for a capture type: media projection's, when enabled in the settings,
     * else RxJava's (PixelCopy).
     */
    Companion Companion = new Companion();

    final class Companion {
        public CapturingStrategy forType(int type) {
            CapturingStrategy strategy = MediaProjectionCapturingStrategy.Companion.createStrategy(type);
            return strategy != null ? strategy : RxJavaCapturingStrategy.INSTANCE;
        }
    }

    void captureScreenshot(Activity activity, ScreenshotCaptor.CapturingCallback callback);
}
