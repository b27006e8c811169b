package o;

/** The ChannelCustomType property of an analytics event, as a typed value. */
public final class ChannelCustomType {
    private final Object value;

    public ChannelCustomType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
