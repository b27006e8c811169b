package o;

/** The SystemMessageType property of an analytics event, as a typed value. */
public final class SystemMessageType {
    private final Object value;

    public SystemMessageType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
