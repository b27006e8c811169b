package common;

/** The ChannelUrl property of an analytics event, as a typed value. */
public final class ChannelUrl {
    private final Object value;

    public ChannelUrl(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
