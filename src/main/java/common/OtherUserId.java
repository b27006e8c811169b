package common;

/** The OtherUserId property of an analytics event, as a typed value. */
public final class OtherUserId {
    private final Object value;

    public OtherUserId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
