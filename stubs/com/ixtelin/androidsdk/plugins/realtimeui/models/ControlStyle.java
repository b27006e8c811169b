// Stand-in for the Ixtelin SDK (not served): where a video in-app places its controls ("tl",
// "tr", "bl", "br", "c"; the PiP also "tr1"/"tr2"); a campaign without one keeps the layout's.
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONObject;

public class ControlStyle {
    private final JSONObject style;

    public ControlStyle(JSONObject style) {
        this.style = style == null ? new JSONObject() : style;
    }

    public boolean isEnabled() {
        return style.length() > 0;
    }

    public String getPlayPosition() {
        return style.optString("play", null);
    }

    public String getClosePosition() {
        return style.optString("close", null);
    }

    public String getResizePosition() {
        return style.optString("resize", null);
    }

    public String getAudioPosition() {
        return style.optString("audio", null);
    }

    /** "b" puts the progress bar at the bottom. */
    public String getProgressPosition() {
        return style.optString("progress", "b");
    }
}
