package analytics;

/** The Behaviour property of an analytics event, as a typed value. */
public final class Behaviour {
    private final Object value;

    public Behaviour(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
