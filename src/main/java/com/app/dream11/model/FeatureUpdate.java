package com.app.dream11.model;

import com.app.dream11.core.event.EventType;

/** A change in one of the app's features that screens listen for, named by its event type. */
public class FeatureUpdate {
    private final EventType eventType;

    public FeatureUpdate(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
