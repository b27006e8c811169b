package analytics;

/** The ContestPage property of an analytics event, as a typed value. */
public final class ContestPage {
    private final Object value;

    public ContestPage(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
