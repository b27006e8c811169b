/*
 * Returns nothing; each request's result reaches its own callback.
 */
package com.instabug.library.screenshot.instacapture;

/**
 * Runs screenshot requests.
 */
public interface RequestExecutor {

    void execute(CaptureRequest request);
}
