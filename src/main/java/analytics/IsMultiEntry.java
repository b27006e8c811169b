package analytics;

/** The IsMultiEntry property of an analytics event, as a typed value. */
public final class IsMultiEntry {
    private final Object value;

    public IsMultiEntry(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
