package o;

/** The ShareSource property of an analytics event, as a typed value. */
public final class ShareSource {
    private final Object value;

    public ShareSource(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
