package o;

/** The CarouselSource property of an analytics event, as a typed value. */
public final class CarouselSource {
    private final Object value;

    public CarouselSource(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
