package o;

/** The HasUrl property of an analytics event, as a typed value. */
public final class HasUrl {
    private final Object value;

    public HasUrl(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
