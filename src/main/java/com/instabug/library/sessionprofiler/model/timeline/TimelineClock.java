package com.instabug.library.sessionprofiler.model.timeline;

/**
 * The profiler's clock: one tick per high-frequency sample of the timeline.
 */
public final class TimelineClock {

    private TimelineClock() {
    }

    /** Length of one tick in milliseconds. */
    public static long getTickDuration() {
        return SessionProfilerTimeline.getTimeIntervalHighFrequency();
    }
}
