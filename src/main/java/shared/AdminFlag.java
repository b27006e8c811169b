package shared;

/** The AdminFlag property of an analytics event, as a typed value. */
public final class AdminFlag {
    private final Object value;

    public AdminFlag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
