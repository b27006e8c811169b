package o;

/**
 * Holder of the span id type trace events are made with.
 */
public final class Tracing {
    private Tracing() {
    }

    public static final class SpanId {
    }
}
