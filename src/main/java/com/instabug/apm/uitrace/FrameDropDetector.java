/*
 * Detects frame drops by re-registering itself with the Choreographer for every frame and
 * measuring the gap in microseconds between consecutive frame timestamps. start resets the
 * previous timestamp and registers the first callback, and stop removes the pending one. Each
 * frame queues the threshold check through i.i0().execute, and that check reports gaps above the
 * threshold to the UI trace handler through onFrameDrop.
 */
package com.instabug.apm.uitrace;

import android.view.Choreographer;

import com.instabug.apm.di.i;
import com.instabug.apm.handler.uitrace.UiTraceHandler;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;

import java.util.concurrent.TimeUnit;

/**
 * Listens to frame callbacks and check if we had a frame drop by comparing the time difference between the curr frame callback and the last one
 */
public class FrameDropDetector implements FrameMonitor, Choreographer.FrameCallback {

    private Choreographer choreographer;
    /**
     * -1 means no previous frame, so the first frame after start is never treated as a drop.
     */
    private long lastFrameTimeNanos = -1;
    private float dropThresholdMicros;
    private UiTraceHandler callback;

    public FrameDropDetector(UiTraceHandler callback, float dropThresholdMicros) {
        this.callback = callback;
        this.dropThresholdMicros = dropThresholdMicros;
        choreographer = Choreographer.getInstance();
    }

    @Override
    public void start() {
        lastFrameTimeNanos = -1;
        choreographer.postFrameCallback(this);
    }

    @Override
    public void stop() {
        choreographer.removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        try {
            // For example, frames at 1,000,000,000 ns and 1,033,000,000 ns give a gap of 33000 µs.
            // Against a threshold of 16666 µs, that gap is reported.
            final long diffInMicros = TimeUnit.NANOSECONDS.toMicros(frameTimeNanos - lastFrameTimeNanos);
            // Captured, like the gap, as a final before queuing the task, so the task sees this
            // frame's values even after the timestamp moves on.
            final boolean canCheckFrameRate = lastFrameTimeNanos > 0;

            i.i0().execute(() -> {
                try {
                    if (callback != null && canCheckFrameRate && diffInMicros > dropThresholdMicros) {
                        callback.onFrameDrop(diffInMicros);
                    }
                } catch (Exception e) {
                    InstabugCore.reportError(e, "couldn't call callback.onFrameDrop¬");
                }
            });
            lastFrameTimeNanos = frameTimeNanos;
        } catch (Throwable throwable) {
            APMLogger.e(throwable.getMessage());
        } finally {
            // Posted in finally so that monitoring continues after an error. Without this, a
            // single failure would stop all later frame callbacks.
            choreographer.postFrameCallback(this);
        }
    }

}
