package internal;

import java.util.Map;

import common.VideoEvent;

/**
 * Builds the event a player hands to its listeners from the event's name and data.
 */
public final class EventPayload {
    private final String name;

    public EventPayload(String name) {
        this.name = name;
    }

    public VideoEvent build(Map<String, ?> data) {
        return new VideoEvent(name, data);
    }
}
