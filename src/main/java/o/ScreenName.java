package o;

/** The ScreenName property of an analytics event, as a typed value. */
public final class ScreenName {
    private final Object value;

    public ScreenName(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
