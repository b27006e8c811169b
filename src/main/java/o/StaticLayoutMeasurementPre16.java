/*
 * A trace event that takes a span ID, an editable flag and a layout width. It stores none of them,
 * and accept has no effect.
 */
package o;

public final class StaticLayoutMeasurementPre16 implements TraceEvents.Event {
    public StaticLayoutMeasurementPre16(
            Tracing.SpanId spanId,
            boolean isEditable,
            int layoutWidth) {}

    @Override
    public final void accept(Object visitor) {
    }
}
