package common;

/** The ChannelMemberCount property of an analytics event, as a typed value. */
public final class ChannelMemberCount {
    private final Object value;

    public ChannelMemberCount(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
