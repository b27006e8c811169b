/*
 * Error consumer for the profiler's stream that only logs the throwable under the core tag; the
 * profiler argument is not kept.
 */
package com.instabug.library.sessionprofiler;

import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.functions.Consumer;

class SessionErrorListener implements Consumer<Throwable> {

    SessionErrorListener(SessionProfiler profiler) {

    }

    @Override
    public void accept(Throwable e) throws Exception {
        InstabugSDKLogger.e("IBG-Core", "Error while starting session profiler", e);
    }
}
