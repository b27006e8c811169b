package app;

/** The AdminStatus property of an analytics event, as a typed value. */
public final class AdminStatus {
    private final Object value;

    public AdminStatus(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
