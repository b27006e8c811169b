package analytics;

/** The Mode property of an analytics event, as a typed value. */
public final class Mode {
    private final Object value;

    public Mode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
