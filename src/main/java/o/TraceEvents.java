package o;

/**
 * Holder of the trace event type (StaticLayoutMeasurement, SpanContextEvent): an event hands
 * itself to a visitor.
 */
public final class TraceEvents {
    private TraceEvents() {
    }

    public interface Event {
        void accept(Object visitor);
    }
}
