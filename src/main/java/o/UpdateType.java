package o;

/** The UpdateType property of an analytics event, as a typed value. */
public final class UpdateType {
    private final Object value;

    public UpdateType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
