package app;

/** The RecoReason property of an analytics event, as a typed value. */
public final class RecoReason {
    private final Object value;

    public RecoReason(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
