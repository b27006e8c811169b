package analytics;

/** The Screen property of an analytics event, as a typed value. */
public final class Screen {
    private final Object value;

    public Screen(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
