/*
 * Passes each tick count from the stream to the profiler's handleTick as a primitive long; a null
 * tick would throw on unboxing.
 */
package com.instabug.library.sessionprofiler;

import io.reactivex.functions.Consumer;

class SessionTickListener implements Consumer<Long> {


    final SessionProfiler profiler;

    SessionTickListener(SessionProfiler profiler) {
        this.profiler = profiler;
    }

    @Override
    public void accept(Long tick) throws Exception {
       profiler.handleTick(tick.longValue());
    }
}
