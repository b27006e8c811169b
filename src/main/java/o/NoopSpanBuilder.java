/*
 * Span builder that ignores every key and value. It always starts the shared SpanDefaults.EMPTY
 * span, and its setters return the builder itself so chained calls keep working.
 */
package o;

final class NoopSpanBuilder implements SpanBuilder {

    @Override
    public TraceSpan startSpan() {
        return getInstance();

    }

    public static TraceSpan getInstance() {
        return SpanDefaults.EMPTY;

    }

    @Override
    public SpanOptions.Builder setKey(SpanKey key) {
        return this;

    }

    @Override
    public SpanOptions.Builder setValue(long value) {
        return this;

    }

    @Override
    public String toString() {
        return "NoopSpanBuilder";

    }
}
