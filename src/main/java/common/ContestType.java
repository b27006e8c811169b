package common;

/** The ContestType property of an analytics event, as a typed value. */
public final class ContestType {
    private final Object value;

    public ContestType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
