/*
 * Singleton strategy whose capture step starts RequestPermissionActivityLauncher with the
 * activity, the flags false and true, and the callback, after the base class's finishing-activity
 * check and recording stop.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.internal.video.RequestPermissionActivityLauncher;
import com.instabug.library.screenshot.ScreenshotCaptor;

public final class PermissionCapturingStrategy extends MediaProjectionCapturingStrategy {
    public static final PermissionCapturingStrategy INSTANCE = new PermissionCapturingStrategy();

    private PermissionCapturingStrategy() {
    }

    @Override
    public void captureScreenshotImpl(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        RequestPermissionActivityLauncher.start(activity, false, true, callback);
    }
}
