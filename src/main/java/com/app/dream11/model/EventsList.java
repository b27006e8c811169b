package com.app.dream11.model;

import java.util.HashMap;

/**
 * The configured events keyed by event name.
 */
public final class EventsList {
    private HashMap<String, Events> eventList;

    public final HashMap<String, Events> getEventList() {
        return eventList;
    }
}
