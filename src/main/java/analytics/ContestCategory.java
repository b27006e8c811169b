package analytics;

/** The ContestCategory property of an analytics event, as a typed value. */
public final class ContestCategory {
    private final Object value;

    public ContestCategory(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
