package o;

/** The Source property of an analytics event, as a typed value. */
public final class Source {
    private final Object value;

    public Source(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
