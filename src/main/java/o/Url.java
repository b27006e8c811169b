package o;

/** The Url property of an analytics event, as a typed value. */
public final class Url {
    private final Object value;

    public Url(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
