package common;

/** The ReactionId property of an analytics event, as a typed value. */
public final class ReactionId {
    private final Object value;

    public ReactionId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
