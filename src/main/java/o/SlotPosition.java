package o;

/** The SlotPosition property of an analytics event, as a typed value. */
public final class SlotPosition {
    private final Object value;

    public SlotPosition(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
