package analytics;

/** The Quantity property of an analytics event, as a typed value. */
public final class Quantity {
    private final Object value;

    public Quantity(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
