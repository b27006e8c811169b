package o;

/** The MigrationDuration property of an analytics event, as a typed value. */
public final class MigrationDuration {
    private final Object value;

    public MigrationDuration(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
