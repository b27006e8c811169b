package o;

/** The TotalStorageKeys property of an analytics event, as a typed value. */
public final class TotalStorageKeys {
    private final Object value;

    public TotalStorageKeys(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
