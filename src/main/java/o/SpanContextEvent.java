/*
 * A trace event whose constructor keeps neither argument and whose accept ignores the visitor.
 */
package o;

import io.opencensus.trace.SpanContext;

public final class SpanContextEvent implements TraceEvents.Event {
    public SpanContextEvent(Tracing.SpanId spanId,
                    SpanContext spanContext) {}

    @Override
    public final void accept(Object visitor) {
    }
}
