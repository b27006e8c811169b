package o;

/** The ActiveState property of an analytics event, as a typed value. */
public final class ActiveState {
    private final Object value;

    public ActiveState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
