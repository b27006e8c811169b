package analytics;

/** The PrizeAmount property of an analytics event, as a typed value. */
public final class PrizeAmount {
    private final Object value;

    public PrizeAmount(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
