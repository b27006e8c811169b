package app;

/** The TimeSpent property of an analytics event, as a typed value. */
public final class TimeSpent {
    private final Object value;

    public TimeSpent(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
