package analytics;

/** The NetworkCount property of an analytics event, as a typed value. */
public final class NetworkCount {
    private final Object value;

    public NetworkCount(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
