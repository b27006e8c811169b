package app;

/** The ConfirmationType property of an analytics event, as a typed value. */
public final class ConfirmationType {
    private final Object value;

    public ConfirmationType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
