package common;

/** The ChatCount property of an analytics event, as a typed value. */
public final class ChatCount {
    private final Object value;

    public ChatCount(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
