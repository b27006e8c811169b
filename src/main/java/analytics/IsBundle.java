package analytics;

/** The IsBundle property of an analytics event, as a typed value. */
public final class IsBundle {
    private final Object value;

    public IsBundle(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
