package common;

/** The ErrorText property of an analytics event, as a typed value. */
public final class ErrorText {
    private final Object value;

    public ErrorText(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
