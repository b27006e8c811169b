package common;

/** The PageName property of an analytics event, as a typed value. */
public final class PageName {
    private final Object value;

    public PageName(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
