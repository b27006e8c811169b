/*
 * React Native bridge module that listens to SDK app, navigation and clt events. It tracks the ids
 * of inline messages reported shown and removes them from the UI when a navigation event arrives
 * or the screen orientation changes. A clt apx_redirection event is forwarded to JavaScript as a
 * url device event. All three event types are registered in the constructor, but the host
 * lifecycle then drops and re-adds only app and navigation events, while the orientation receiver
 * is registered on resume and unregistered on pause.
 */
package com.ixtelin.reactnativesdk.plugins.rtm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = RNIxtelinRTMModule.NAME)
public class RNIxtelinRTMModule extends ReactContextBaseJavaModule implements EventListener, LifecycleEventListener {
    private final String TAG = "RNIxtelinRTMModule";
    public static final String NAME = "RNIxtelinRTM";

    /**
     * Ids of inline messages shown and not yet dismissed or removed. Duplicates are kept, and each
     * remove call takes out one occurrence.
     */
    private final ArrayList<String> shownMessages = new ArrayList<>();
    private final static String INLINE_SHOWN = "inline_shown";
    private final static String INLINE_DISMISSED = "inline_dismissed";

    private static final String APP_EVENTS = "app_events";
    private static final String NAVIGATION_EVENTS = "navigation_events";
    private static final String CLT_EVENTS = "clt_events";

    /**
     * Last orientation seen; ACTION_CONFIGURATION_CHANGED also fires for other configuration
     * changes, so this filters to real orientation changes.
     */
    private int prevOrientation;
    private final BroadcastReceiver orientationChangeReceiver;

    public RNIxtelinRTMModule(ReactApplicationContext context) {
        super(context);
        prevOrientation = getReactApplicationContext().getResources().getConfiguration().orientation;
        SDKController sdkController = SDKController.getInstance();
        sdkController.registerToEvent(APP_EVENTS, this);
        sdkController.registerToEvent(NAVIGATION_EVENTS, this);
        sdkController.registerToEvent(CLT_EVENTS, this);
        orientationChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int orientation = getReactApplicationContext().getResources().getConfiguration().orientation;
                // Example: portrait to landscape changes the value and clears every tracked
                // message, while a change that keeps the orientation leaves them on screen.
                if (orientation != prevOrientation) {
                    removeMessages("");
                }
                prevOrientation = orientation;
            }
        };
        // Lifecycle callbacks start only after this, and the receiver is first registered in
        // onHostResume.
        context.addLifecycleEventListener(this);
    }

    @Override
    public void onHostResume() {
        // A host destroyed before took the module off these two; the module outlives its host.
        SDKController sdkController = SDKController.getInstance();
        sdkController.registerToEvent(APP_EVENTS, this);
        sdkController.registerToEvent(NAVIGATION_EVENTS, this);
        // With no attached activity the receiver is not registered on this resume.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.registerReceiver(orientationChangeReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
        }
    }

    @Override
    public void onHostPause() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // Unregistering a receiver that was never registered, as after a resume with no
            // activity, throws IllegalArgumentException, which is logged and ignored.
            try {
                activity.unregisterReceiver(orientationChangeReceiver);
            } catch (IllegalArgumentException e) {
                Logger.e(TAG, "already unregistered", e);
            }
        }
    }

    @Override
    public void onHostDestroy() {
        // Clt events stay registered from the constructor, and onHostResume registers these two
        // again.
        SDKController sdkController = SDKController.getInstance();
        sdkController.deregisterFromEvent(APP_EVENTS, this);
        sdkController.deregisterFromEvent(NAVIGATION_EVENTS, this);
    }

    @Override
    public void onEvent(BaseIxtelinEvent event) {
        String eventType = event.getEventType();
        String eventName = event.getEventName();
        // getJSONObject and getString throw JSONException on missing or wrongly typed keys, and
        // the catch below drops that event without logging.
        try {
            switch (eventType) {
                // The navigation event's name is passed as the screen name for removal.
                case NAVIGATION_EVENTS: removeMessages(eventName); break;
                case CLT_EVENTS: {
                    JSONObject json = event.getJSONData();
                    // Only apx_redirection with additional_info emits anything, sending a map with
                    // one url key under the event name url.
                    if(eventName.equals("apx_redirection") && json.has("additional_info")) {
                        JSONObject additionalInfo = json.getJSONObject("additional_info");
                        // When the React context is not active this returns null and the url is
                        // dropped.
                        ReactContext reactContext = getReactApplicationContextIfActiveOrWarn();
                        if(reactContext != null) {
                            WritableMap params = Arguments.createMap();
                            params.putString("url", (String) additionalInfo.get("url"));
                            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("url", params);
                        }
                    }
                }
                break;
                case APP_EVENTS: {
                    JSONObject json = event.getJSONData();
                    if(json.has("additional_info")) {
                        JSONObject additionalInfo = json.getJSONObject("additional_info");
                        // Shown adds the id and dismissed removes one occurrence of it, while
                        // other app event names leave the list unchanged.
                        if(eventName.equals(INLINE_SHOWN)) {
                            shownMessages.add(additionalInfo.getString("id"));
                        }
                        else if(eventName.equals(INLINE_DISMISSED)) {
                            shownMessages.remove(additionalInfo.getString("id"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            //Ignore
        }
    }

    /**
     * Removal is posted to the main thread, so the list is read when the runnable runs, and ids
     * added before then are removed too.
     */
    private void removeMessages(String screenName) {
        SDKController.getInstance().dispatchToMainThread(
                new Runnable() {
            @Override
            public void run() {
                // iterate over a copy, since entries are removed from the list
                ArrayList<String> ids = new ArrayList<>(shownMessages);
                int len = ids.size();
                for (int i = 0; i < len; ++i) {
                    String id = ids.get(i);
                    // Each id is cleared from the UI for the given screen and then untracked, so
                    // afterwards the list holds only ids added after the copy.
                    UIManager.getInstance().removeMessage(screenName, id);
                    shownMessages.remove(id);
                }
            }
        }, 0, true
        );
    }

    @Override
    public String getName() {
        return NAME;
    }
}
