package o;

/** The GroupProperty property of an analytics event, as a typed value. */
public final class GroupProperty {
    private final Object value;

    public GroupProperty(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
