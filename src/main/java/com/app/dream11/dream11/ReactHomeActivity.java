package com.app.dream11.dream11;

import android.content.Intent;
import android.os.Bundle;

import com.app.dream11.chat.ChatNotificationHelper;
import com.app.dream11.chat.groups.GroupJoinBottomSheet;
import com.app.dream11.chat.groups.IGroupJoinListener;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.app.dream11.newhome.PlayStoreAppUpdateManager;

import java.util.HashMap;
import java.util.Map;

import o.ActivityResultHolder;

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

    /**
     * Back on the home screen leaves the app (every activity of its task affinity finishes) while
     * JS shows its home tab (HOME_RN_BOTTOM_TAB_FOCUSSED); otherwise back goes to JS's navigator.
     */
    public boolean shouldFinishAffinity() {
        return isHomeScreen() && homeVisible;
    }

    /** A chat window coming into focus takes that chat's stored messages off the tray (a tap on its notification cancels it). */
    public void setChatWindowFocus(boolean inFocus, String groupId) {
        chatWindowInFocus = inFocus;
        focusedGroupId = groupId;
        if (inFocus) {
            ChatNotificationHelper.clearGroupNotification(this, groupId);
        }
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

    /** Shows a group's join preview; the listener is told when the user has joined the group. */
    public void joinGroup(FlowState flowState, IGroupJoinListener listener) {
        new GroupJoinBottomSheet(this, flowState, listener).show();
    }

    /** A group invite the chat tab hands on (GROUP_INVITE_POPUP) shows the group's join preview. */
    @Override
    public boolean handleFlowState(FlowState flowState) {
        if (flowState.getFlowState() == FlowStates.GROUP_INVITE_POPUP) {
            joinGroup(flowState, null);
            return true;
        }
        return super.handleFlowState(flowState);
    }

    /** Opens a page of the web: the url in the screen the flow state of that type names (webview). */
    public void openUrl(String url, String type) {
        FlowState state = new FlowState(FlowStates.valueOf(type.toUpperCase(java.util.Locale.ROOT)));
        state.putExtra("url", url);
        performFlowOperation(state);
    }

    /**
     * Play's in-app update on the home screen: created with the screen, it checks once (starting the
     * flow Play's priority asks for) and watches the install; nothing reads its availability answer.
     */
    private PlayStoreAppUpdateManager playStoreAppUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playStoreAppUpdateManager = new PlayStoreAppUpdateManager(this, available -> { });
        getLifecycle().addObserver(playStoreAppUpdateManager);
    }

    /** The side drawer's update entry starts Play's update flow whatever its priority (the manager picks the type). */
    public void startPlayStoreUpdate(String type) {
        playStoreAppUpdateManager.checkForUpdate();
    }

    /** The request code PlayStoreAppUpdateManager starts Play's update screen under. */
    private static final int PLAY_UPDATE_REQUEST = 1101;

    /** A screen a payment call opened answers through the callback that call set (as D11ReactActivity does). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHolder.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLAY_UPDATE_REQUEST) {
            playStoreAppUpdateManager.onActivityResult(resultCode);
        }
    }
}
