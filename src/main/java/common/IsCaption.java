package common;

/** The IsCaption property of an analytics event, as a typed value. */
public final class IsCaption {
    private final Object value;

    public IsCaption(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
