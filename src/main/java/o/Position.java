package o;

/** The Position property of an analytics event, as a typed value. */
public final class Position {
    private final Object value;

    public Position(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
