package o;

/** The ImageEditSource property of an analytics event, as a typed value. */
public final class ImageEditSource {
    private final Object value;

    public ImageEditSource(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
