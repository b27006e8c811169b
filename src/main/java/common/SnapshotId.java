package common;

/** The SnapshotId property of an analytics event, as a typed value. */
public final class SnapshotId {
    private final Object value;

    public SnapshotId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
