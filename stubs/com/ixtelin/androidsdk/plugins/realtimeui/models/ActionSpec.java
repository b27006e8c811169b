// Stand-in for the Ixtelin SDK (not served): a message's button, its text style, colours and
// border, and the action it runs; a campaign without one has no button.
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import android.graphics.Color;

import org.json.JSONObject;

public class ActionSpec {
    private final JSONObject spec;

    public ActionSpec(JSONObject spec) {
        this.spec = spec == null ? new JSONObject() : spec;
    }

    public boolean isEnabled() {
        return spec.optBoolean("enabled");
    }

    public int getBackgroundColor() {
        return Color.parseColor(spec.optString("background_color", "#00000000"));
    }

    public TextStyle getTextStyle() {
        return new TextStyle(spec.optJSONObject("text"));
    }

    public Border getBorder() {
        return new Border(spec.optJSONObject("border"));
    }

    public ActionConfig getAction() {
        return new ActionConfig(spec.optJSONObject("action"));
    }

    public static class TextStyle {
        private final JSONObject text;

        TextStyle(JSONObject text) {
            this.text = text == null ? new JSONObject() : text;
        }

        public String getText() {
            return text.optString("text");
        }

        public String getColor() {
            return text.optString("color", "#FFFFFF");
        }

        public float getSize() {
            return (float) text.optDouble("size", 14);
        }

        public String getFontFamily() {
            return text.optString("font_family");
        }

        /** "bold", "italic" or "underline"; others leave the text plain. */
        public String getStyle() {
            return text.optString("style");
        }
    }

    public static class Border {
        private final JSONObject border;

        Border(JSONObject border) {
            this.border = border == null ? new JSONObject() : border;
        }

        public float getRadius() {
            return (float) border.optDouble("radius", 0);
        }

        public int getWidth() {
            return border.optInt("width");
        }

        public int getColor() {
            return Color.parseColor(border.optString("color", "#00000000"));
        }
    }
}
