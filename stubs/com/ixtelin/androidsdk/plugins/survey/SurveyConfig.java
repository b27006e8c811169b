// Stand-in for the Ixtelin SDK's survey plugin (not served): a survey's UI config, read from the
// campaign's JSON ("dialog" holds the yes/no prompt; without it the survey opens directly).
package com.ixtelin.androidsdk.plugins.survey;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyConfig {
    private final JSONObject ui;
    private final String surveyId;
    private final String name;

    public SurveyConfig(String uiJson, String surveyId, String name) throws JSONException {
        this.ui = new JSONObject(uiJson);
        this.surveyId = surveyId;
        this.name = name;
    }

    public JSONObject getDialogConfig() {
        return ui.optJSONObject("dialog");
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String optString(String key) {
        return ui.optString(key);
    }

    public boolean isBackgroundDimmed() {
        return ui.optBoolean("dim_background");
    }

    public boolean isFullScreen() {
        return ui.optBoolean("full_screen");
    }

    /** "full_scr", "center" or "bottom". */
    public String getLayoutType() {
        return ui.optString("layout_type", "bottom");
    }

    public String getSuccessMessage() {
        return ui.optString("success_message");
    }
}
