package common;

/** The TourId property of an analytics event, as a typed value. */
public final class TourId {
    private final Object value;

    public TourId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
