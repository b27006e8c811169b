package o;

/** The MessageLength property of an analytics event, as a typed value. */
public final class MessageLength {
    private final Object value;

    public MessageLength(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
