package shared;

/** The MessageType property of an analytics event, as a typed value. */
public final class MessageType {
    private final Object value;

    public MessageType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
