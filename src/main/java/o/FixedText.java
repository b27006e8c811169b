package o;

/** The FixedText property of an analytics event, as a typed value. */
public final class FixedText {
    private final Object value;

    public FixedText(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
