package common;

/** The SenderId property of an analytics event, as a typed value. */
public final class SenderId {
    private final Object value;

    public SenderId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
