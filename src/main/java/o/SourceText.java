package o;

/** The SourceText property of an analytics event, as a typed value. */
public final class SourceText {
    private final Object value;

    public SourceText(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
