package analytics;

/** The ContestSize property of an analytics event, as a typed value. */
public final class ContestSize {
    private final Object value;

    public ContestSize(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
