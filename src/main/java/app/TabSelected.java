package app;

/** The TabSelected property of an analytics event, as a typed value. */
public final class TabSelected {
    private final Object value;

    public TabSelected(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
