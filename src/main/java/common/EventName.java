package common;

/**
 * Where an event comes from (the sender's event source).
 */
public final class EventName {
    private final String source;

    public EventName(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
