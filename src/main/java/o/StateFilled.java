package o;

/** The StateFilled property of an analytics event, as a typed value. */
public final class StateFilled {
    private final Object value;

    public StateFilled(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
