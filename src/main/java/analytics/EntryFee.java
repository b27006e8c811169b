package analytics;

/** The EntryFee property of an analytics event, as a typed value. */
public final class EntryFee {
    private final Object value;

    public EntryFee(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
