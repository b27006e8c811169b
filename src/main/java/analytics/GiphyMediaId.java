package analytics;

/** The GiphyMediaId property of an analytics event, as a typed value. */
public final class GiphyMediaId {
    private final Object value;

    public GiphyMediaId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
