package app;

/** The BlockFlag property of an analytics event, as a typed value. */
public final class BlockFlag {
    private final Object value;

    public BlockFlag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
