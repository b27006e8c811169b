package common;

/** The ParentMessageType property of an analytics event, as a typed value. */
public final class ParentMessageType {
    private final Object value;

    public ParentMessageType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
