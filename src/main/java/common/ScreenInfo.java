package common;

/** The ScreenInfo property of an analytics event, as a typed value. */
public final class ScreenInfo {
    private final Object value;

    public ScreenInfo(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
