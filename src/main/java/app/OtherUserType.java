package app;

/** The OtherUserType property of an analytics event, as a typed value. */
public final class OtherUserType {
    private final Object value;

    public OtherUserType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
