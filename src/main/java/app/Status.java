package app;

/** The Status property of an analytics event, as a typed value. */
public final class Status {
    private final Object value;

    public Status(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
