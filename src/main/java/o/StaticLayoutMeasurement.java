/*
 * A trace event that takes a span ID, layout text and two nanosecond timestamps. It stores none of
 * them, and accept does nothing.
 */
package o;

public final class StaticLayoutMeasurement implements TraceEvents.Event {
    public StaticLayoutMeasurement(
            Tracing.SpanId spanId,
            String layoutText,
            long startTimestampNanos,
            long layoutResultRecievedTimestampNanos) {}

    @Override
    public final void accept(Object visitor) {
    }
}
