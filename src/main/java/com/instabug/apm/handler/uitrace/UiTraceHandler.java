package com.instabug.apm.handler.uitrace;

/**
 * Collects the frame drops of the running UI trace: the time lost to small drops and to large
 * (frozen, longer than 700 ms) drops, the two durations a UI trace reports ("sdd", "ldd").
 */
public class UiTraceHandler {

    private static final long LARGE_DROP_MICROS = 700_000L;

    private long smallDropsDuration;
    private long largeDropsDuration;

    public synchronized void onFrameDrop(long dropMicros) {
        if (dropMicros > LARGE_DROP_MICROS) {
            largeDropsDuration += dropMicros;
        } else {
            smallDropsDuration += dropMicros;
        }
    }

    public synchronized long getSmallDropsDuration() {
        return smallDropsDuration;
    }

    public synchronized long getLargeDropsDuration() {
        return largeDropsDuration;
    }
}
