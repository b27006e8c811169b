package common;

/** The EventSource property of an analytics event, as a typed value. */
public final class EventSource {
    private final Object value;

    public EventSource(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
