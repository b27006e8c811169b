/*
 * Forwards session lifecycle events to the profiler: START begins profiling, FINISH stops it, and
 * any other state is ignored.
 */
package com.instabug.library.sessionprofiler;

import com.instabug.library.model.session.SessionState;

import io.reactivex.functions.Consumer;

class SessionStateListener implements Consumer<SessionState> {


    /**
     * Held for the listener's whole life and receives every start and stop call.
     */
    final SessionProfiler profiler;

    SessionStateListener(SessionProfiler profiler) {
        this.profiler = profiler;
    }

    @Override
    public void accept(SessionState sessionState) throws Exception {
        if (sessionState == SessionState.START) {
            profiler.startProfiling();
        } else if (sessionState == SessionState.FINISH) {
            profiler.stopProfiling();
        }

    }
}
