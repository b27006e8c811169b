package o;

/** The CarouselResult property of an analytics event, as a typed value. */
public final class CarouselResult {
    private final Object value;

    public CarouselResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
