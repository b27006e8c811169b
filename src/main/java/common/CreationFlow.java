package common;

/** The CreationFlow property of an analytics event, as a typed value. */
public final class CreationFlow {
    private final Object value;

    public CreationFlow(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
