package o;

/** The IsReply property of an analytics event, as a typed value. */
public final class IsReply {
    private final Object value;

    public IsReply(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
