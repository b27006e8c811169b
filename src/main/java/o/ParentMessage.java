package o;

/** The ParentMessage property of an analytics event, as a typed value. */
public final class ParentMessage {
    private final Object value;

    public ParentMessage(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
