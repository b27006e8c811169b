package analytics;

/** The IsConfirmed property of an analytics event, as a typed value. */
public final class IsConfirmed {
    private final Object value;

    public IsConfirmed(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
