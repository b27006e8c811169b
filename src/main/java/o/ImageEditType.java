package o;

/** The ImageEditType property of an analytics event, as a typed value. */
public final class ImageEditType {
    private final Object value;

    public ImageEditType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
