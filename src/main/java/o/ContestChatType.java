package o;

/** The ContestChatType property of an analytics event, as a typed value. */
public final class ContestChatType {
    private final Object value;

    public ContestChatType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
