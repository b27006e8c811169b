package app;

/** The MediaType property of an analytics event, as a typed value. */
public final class MediaType {
    private final Object value;

    public MediaType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
