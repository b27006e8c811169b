package o;

/** The NoOfChannels property of an analytics event, as a typed value. */
public final class NoOfChannels {
    private final Object value;

    public NoOfChannels(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
