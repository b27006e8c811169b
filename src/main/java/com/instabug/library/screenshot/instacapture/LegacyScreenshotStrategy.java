/*
 * Singleton strategy that, after the shared checks in
 * MediaProjectionCapturingStrategy.captureScreenshot, hands the capture to b.a().b with the
 * callback; the activity argument is not used.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.screenshot.b;

public final class LegacyScreenshotStrategy extends MediaProjectionCapturingStrategy {
    public static final LegacyScreenshotStrategy INSTANCE = new LegacyScreenshotStrategy();

    private LegacyScreenshotStrategy() {
    }

    @Override
    public void captureScreenshotImpl(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        b.a().b(callback);
    }
}
