/*
 * Measures frame rate from Choreographer frame timestamps. Each callback turns the gap since the
 * previous frame into frames per second and reports it to the observer when it lies between 1 and
 * 240. The callback reposts itself while keepRunning returns true, so one initial post keeps it
 * sampling every frame.
 */
package o;

import android.view.Choreographer;

import java.util.concurrent.TimeUnit;

public final class FpsFrameCallback implements Choreographer.FrameCallback {

    private static final double NANOS_PER_SECOND = TimeUnit.SECONDS.toNanos(1L);
    private static final kotlin.ranges.ClosedFloatingPointRange<Double> FPS_RANGE = kotlin.ranges.RangesKt.rangeTo(1.0, 240.0);

    private long lastFrameTimeNanos;
    private final SampleObserver observer;
    private final kotlin.jvm.functions.Function0<Boolean> keepRunning;

    public FpsFrameCallback(
        SampleObserver observer,
        kotlin.jvm.functions.Function0<Boolean> keepRunning
    ) {
        this.observer = observer;
        this.keepRunning = keepRunning;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Zero means no earlier frame has been seen, so the first callback only records its
        // timestamp.
        if (lastFrameTimeNanos != 0L) {
            double timeBetweenFrame = frameTimeNanos - lastFrameTimeNanos;
            if (timeBetweenFrame > 0.0) {
                // A 16,666,667 ns gap gives about 60.0 fps; gaps over one second or under about
                // 4,166,667 ns fall outside the range and are dropped.
                double fps = NANOS_PER_SECOND / timeBetweenFrame;
                if (FPS_RANGE.contains(fps)) {
                    observer.onSample(fps);
                }
            }
        }
        lastFrameTimeNanos = frameTimeNanos;
        if (keepRunning.invoke()) {
            try {
                // Choreographer.getInstance throws IllegalStateException on a thread without a
                // Looper, so the loop stops with a log entry there.
                Choreographer.getInstance().postFrameCallback(this);
            } catch (IllegalStateException e) {
                android.util.Log.e("FpsFrameCallback",
                    "Unable to post VitalFrameCallback, thread doesn't have looper",
                    e
                );
            }
        }
    }
}
