package analytics;

/** The HasNetwork property of an analytics event, as a typed value. */
public final class HasNetwork {
    private final Object value;

    public HasNetwork(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
