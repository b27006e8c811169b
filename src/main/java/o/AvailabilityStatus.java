package o;

/** The AvailabilityStatus property of an analytics event, as a typed value. */
public final class AvailabilityStatus {
    private final Object value;

    public AvailabilityStatus(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
