package o;

/** The UnMigratedKeys property of an analytics event, as a typed value. */
public final class UnMigratedKeys {
    private final Object value;

    public UnMigratedKeys(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
