package o;

/** The MigratedKeyCount property of an analytics event, as a typed value. */
public final class MigratedKeyCount {
    private final Object value;

    public MigratedKeyCount(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
