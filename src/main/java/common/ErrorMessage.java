package common;

/** The ErrorMessage property of an analytics event, as a typed value. */
public final class ErrorMessage {
    private final Object value;

    public ErrorMessage(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
