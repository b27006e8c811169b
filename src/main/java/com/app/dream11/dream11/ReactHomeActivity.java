package com.app.dream11.dream11;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: the home screen, hosting the React Native app through BaseActivity's React
 * delegate. Native screens ask it to open React routes, and JS tells it which chat window is in
 * focus.
 */
public class ReactHomeActivity extends BaseActivity {

    /** The device event the JS navigator listens to for routes opened from native screens. */
    public static final String NAVIGATE_EVENT = "navigate";

    private boolean chatWindowInFocus;
    private String focusedGroupId = "";
    private boolean homeVisible;
    private boolean bottomTabsReady;

    public boolean isHomeScreen() {
        return true;
    }

    /** Back on the home screen leaves the app: every activity of its task affinity finishes. */
    public boolean shouldFinishAffinity() {
        return isHomeScreen();
    }

    public void setChatWindowFocus(boolean inFocus, String groupId) {
        chatWindowInFocus = inFocus;
        focusedGroupId = groupId;
    }

    /** A chat push is shown unless that group's window is the one in focus. */
    public boolean shouldShowChatNotification(String groupId) {
        return !(chatWindowInFocus && focusedGroupId.equals(groupId));
    }

    public void setHomeVisible(boolean visible) {
        homeVisible = visible;
    }

    public void onBottomTabsReady() {
        bottomTabsReady = true;
    }

    /** Sends the route, its params and how to open it to the JS navigator. */
    public void navigate(Map<String, ?> params, String route, FlipNavigate type) {
        ReactContext context = getReactInstanceManager().getCurrentReactContext();
        if (context == null) {
            return;
        }
        WritableMap event = Arguments.createMap();
        event.putString("route", route);
        event.putString("type", type.name());
        event.putMap("params", Arguments.makeNativeMap(new HashMap<String, Object>(params)));
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(NAVIGATE_EVENT, event);
    }

    public void openRoute(Map<String, ?> params, String route, FlipNavigate type) {
        navigate(params, route, type);
    }
}
