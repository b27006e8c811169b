package analytics;

/** The ContestList property of an analytics event, as a typed value. */
public final class ContestList {
    private final Object value;

    public ContestList(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
