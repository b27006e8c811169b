package common;

/** The RoundId property of an analytics event, as a typed value. */
public final class RoundId {
    private final Object value;

    public RoundId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
