package o;

/** The Interaction property of an analytics event, as a typed value. */
public final class Interaction {
    private final Object value;

    public Interaction(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
