package common;

/** The ExperimentVariable property of an analytics event, as a typed value. */
public final class ExperimentVariable {
    private final Object value;

    public ExperimentVariable(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
