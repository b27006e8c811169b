// Stand-in for the Ixtelin SDK (not served): its real-time UI manager, holding the inline message
// views it has put on screen by message id (removeMessage takes one off its parent), showing a
// video in-app campaign over a screen (one in-app at a time), keeping the campaigns it showed by
// id, and logging the messages' events to the listeners of "app_events" (the campaign's id and
// name with the event's attributes, under "additional_info").
package com.ixtelin.androidsdk.plugins.realtimeui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.plugins.realtimeui.videoinapp.VideoInApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class UIManager {
    private static final UIManager INSTANCE = new UIManager();

    /** Inline messages on screen, by id. */
    final Map<String, View> inlineMessages = new HashMap<>();
    /** The campaigns shown, by id. */
    final Map<String, InAppCampaign> inAppConfigs = new HashMap<>();
    /** The kinds of message ("IN_APP", ...) on screen. */
    final Map<String, Boolean> showing = new HashMap<>();
    final VideoInApp videoInApp = new VideoInApp();
    /** The in-app last shown whole. */
    String shownInAppId;

    private UIManager() {
    }

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void removeMessage(String screenName, String id) {
        View view = inlineMessages.remove(id);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Shows a video in-app campaign over the activity; false while another in-app is on screen. */
    public boolean showInApp(Activity activity, InAppCampaign campaign) {
        if (Boolean.TRUE.equals(showing.get("IN_APP"))) {
            return false;
        }
        SDKController.getInstance().setContext(activity);
        inAppConfigs.put(campaign.getId(), campaign);
        videoInApp.show(activity, campaign);
        return true;
    }

    public InAppCampaign getInAppConfig(String id) {
        return inAppConfigs.get(id);
    }

    public void setInAppShowing(String type, boolean isShowing) {
        showing.put(type, isShowing);
    }

    public void onInAppShown(String id) {
        shownInAppId = id;
    }

    public void logInAppEvent(String eventName, String id, String name, Attributes attributes) {
        try {
            JSONObject info = new JSONObject(attributes.toJSON().toString()).put("id", id).put("name", name);
            SDKController.getInstance().publish(new BaseIxtelinEvent("app_events", eventName,
                    new JSONObject().put("additional_info", info)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
