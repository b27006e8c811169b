package common;

/** The ExperimentApiPath property of an analytics event, as a typed value. */
public final class ExperimentApiPath {
    private final Object value;

    public ExperimentApiPath(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
