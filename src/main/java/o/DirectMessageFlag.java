package o;

/** The DirectMessageFlag property of an analytics event, as a typed value. */
public final class DirectMessageFlag {
    private final Object value;

    public DirectMessageFlag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
