package com.app.dream11.model;

/**
 * The "dh_wrapper" block of the client config: the event definitions.
 */
public final class DhWrapper {
    private EventsList eventObj;

    public final EventsList getEventObj() {
        return eventObj;
    }
}
