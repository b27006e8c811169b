package common;

/** The Selection property of an analytics event, as a typed value. */
public final class Selection {
    private final Object value;

    public Selection(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
