package analytics;

/** The CurrentSize property of an analytics event, as a typed value. */
public final class CurrentSize {
    private final Object value;

    public CurrentSize(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
