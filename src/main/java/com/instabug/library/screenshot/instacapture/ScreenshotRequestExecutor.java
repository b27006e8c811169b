/*
 * Runs each CaptureRequest off the caller's thread by posting request.start to PoolProvider's
 * ordered IO queue keyed "screenshot"; execute returns before the request starts.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.util.threading.PoolProvider;

public final class ScreenshotRequestExecutor implements RequestExecutor {
    public static final ScreenshotRequestExecutor INSTANCE = new ScreenshotRequestExecutor();

    private ScreenshotRequestExecutor() {
    }

    private void runRequest(CaptureRequest request) {
        request.start();
    }

    @Override
    public void execute(CaptureRequest request) {
        PoolProvider.postOrderedIOTask("screenshot", () -> runRequest(request));
    }
}
