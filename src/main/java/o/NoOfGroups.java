package o;

/** The NoOfGroups property of an analytics event, as a typed value. */
public final class NoOfGroups {
    private final Object value;

    public NoOfGroups(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
