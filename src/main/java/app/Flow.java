package app;

/** The Flow property of an analytics event, as a typed value. */
public final class Flow {
    private final Object value;

    public Flow(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
