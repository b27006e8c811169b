package app;

/** The Group property of an analytics event, as a typed value. */
public final class Group {
    private final Object value;

    public Group(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
