// Stand-in for the Ixtelin SDK (not served): an SDK event, its type (the channel listeners
// register for), its name and its JSON payload.
package com.ixtelin.androidsdk.core.models;

import org.json.JSONObject;

public class BaseIxtelinEvent {
    private final String eventType;
    private final String eventName;
    private final JSONObject jsonData;

    public BaseIxtelinEvent(String eventType, String eventName, JSONObject jsonData) {
        this.eventType = eventType;
        this.eventName = eventName;
        this.jsonData = jsonData;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getJSONData() {
        return jsonData;
    }
}
