/*
 * Maps a zero-based tick count to the elapsed time at the end of that tick.
 */
package com.instabug.library.sessionprofiler;

import com.instabug.library.sessionprofiler.model.timeline.TimelineClock;

import io.reactivex.functions.Function;

class TimestampMapper implements Function<Long, Long> {

    TimestampMapper(SessionProfiler profiler) {
    }

    @Override
    public Long apply(Long tick) throws Exception {
        return computeTimestamp(tick);
    }

    /**
     * Tick 0 gives one tick duration and tick 4 gives five; the profiler argument is not kept.
     */
    public Long computeTimestamp(Long tick) {
        return (tick.longValue() + 1L) * TimelineClock.getTickDuration();
    }
}
