// Stand-in for the Ixtelin SDK (not served): what a button does: open a deep link ("deep_link")
// or start one of the app's screens by class name ("activity").
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONObject;

public class ActionConfig {
    private final JSONObject action;

    public ActionConfig(JSONObject action) {
        this.action = action == null ? new JSONObject() : action;
    }

    public boolean isDeepLink() {
        return "deep_link".equals(action.optString("type"));
    }

    /** The deep link, or the screen's class name. */
    public String getTarget() {
        return action.optString("target");
    }
}
