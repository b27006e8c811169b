package o;

/** The BarrierReference property of an analytics event, as a typed value. */
public final class BarrierReference {
    private final Object value;

    public BarrierReference(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
