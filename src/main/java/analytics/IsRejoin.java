package analytics;

/** The IsRejoin property of an analytics event, as a typed value. */
public final class IsRejoin {
    private final Object value;

    public IsRejoin(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
