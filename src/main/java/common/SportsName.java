package common;

/** The SportsName property of an analytics event, as a typed value. */
public final class SportsName {
    private final Object value;

    public SportsName(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
