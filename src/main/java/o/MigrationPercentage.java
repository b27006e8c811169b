package o;

/** The MigrationPercentage property of an analytics event, as a typed value. */
public final class MigrationPercentage {
    private final Object value;

    public MigrationPercentage(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
