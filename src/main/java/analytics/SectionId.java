package analytics;

/** The SectionId property of an analytics event, as a typed value. */
public final class SectionId {
    private final Object value;

    public SectionId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
