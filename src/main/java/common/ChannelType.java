package common;

/** The ChannelType property of an analytics event, as a typed value. */
public final class ChannelType {
    private final Object value;

    public ChannelType(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
