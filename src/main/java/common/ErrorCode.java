package common;

/** The ErrorCode property of an analytics event, as a typed value. */
public final class ErrorCode {
    private final Object value;

    public ErrorCode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
