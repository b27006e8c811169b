package com.instabug.apm.model;

/**
 * When one launch stage ran: its start as wall-clock microseconds, its duration, and its start
 * and end on the monotonic clock (microseconds), from which the launch's duration is taken.
 */
public class StageTiming {

    private final long startTimeMicros;
    private final long stageStartTimestamp;
    private final long stageEndTimestamp;

    public StageTiming(long startTimeMicros, long stageStartTimestamp, long stageEndTimestamp) {
        this.startTimeMicros = startTimeMicros;
        this.stageStartTimestamp = stageStartTimestamp;
        this.stageEndTimestamp = stageEndTimestamp;
    }

    public long getStartTimeMicros() {
        return startTimeMicros;
    }

    public long getDurationMicros() {
        return stageEndTimestamp - stageStartTimestamp;
    }

    public long getStageStartTimestamp() {
        return stageStartTimestamp;
    }

    public long getStageEndTimestamp() {
        return stageEndTimestamp;
    }
}
