/*
 * A React Native view manager for AlnerenVideoWrapperView. It creates the wrapper view, passes
 * each JS prop straight to the view setter of the same name, and turns JS command strings into
 * player calls on that view. Props and commands can arrive in any order. The only state it holds
 * is the application context given at construction.
 */
package com.garmeza.react.fancodevideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import com.facebook.react.common.MapBuilder;

/**
 * Maps JS props and commands onto AlnerenVideoWrapperView. Every prop setter forwards its value
 * unchanged.
 */
public final class AlnerenVideoViewManager extends SimpleViewManager<AlnerenVideoWrapperView> {

    @NonNull
    private final ReactApplicationContext context;

    public AlnerenVideoViewManager(@NonNull ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    @NonNull
    public String getName() {
        return "AlnerenVideoWrapperView";
    }

    @NonNull
    public final ReactApplicationContext getContext() {
        return this.context;
    }

    @Override
    @NonNull
    protected AlnerenVideoWrapperView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // The view is built with the stored ReactApplicationContext, not the ThemedReactContext
        // passed in, so it gets the application-level context rather than the per-root themed one.
        return new AlnerenVideoWrapperView(context);
    }

    @ReactProp(name = "fcMatchId")
    public final void setFcMatchId(@NonNull AlnerenVideoWrapperView alnerenVideoView, int fcMatchId) {
        alnerenVideoView.setFcMatchId(fcMatchId);
    }

    @ReactProp(name = "entToken")
    public final void setEntToken(@NonNull AlnerenVideoWrapperView alnerenVideoView, String entToken) {
        alnerenVideoView.setEntToken(entToken);
    }

    @ReactProp(name = "roundId")
    public final void setRoundId(@NonNull AlnerenVideoWrapperView alnerenVideoView, int roundId) {
        alnerenVideoView.setRoundId(roundId);
    }

    @ReactProp(name = "tourId")
    public final void setTourId(@NonNull AlnerenVideoWrapperView alnerenVideoView, int tourId) {
        alnerenVideoView.setTourId(tourId);
    }

    @ReactProp(name = "accessToken")
    public final void setAccessToken(@NonNull AlnerenVideoWrapperView alnerenVideoView, @NonNull String accessToken) {
        alnerenVideoView.setAccessToken(accessToken);
    }

    @ReactProp(name = "refreshToken")
    public final void setRefreshToken(@NonNull AlnerenVideoWrapperView alnerenVideoView, @NonNull String refreshToken) {
        alnerenVideoView.setRefreshToken(refreshToken);
    }

    @ReactProp(name = "userId")
    public final void setUserId(@NonNull AlnerenVideoWrapperView alnerenVideoView, int userId) {
        alnerenVideoView.setUserId(userId);
    }

    @ReactProp(name = "appVersion")
    public final void setAppVersion(@NonNull AlnerenVideoWrapperView alnerenVideoView, @NonNull String appVersion) {
        alnerenVideoView.setAppVersion(appVersion);
    }

    @ReactProp(name = "screenName")
    public final void setScreenName(@NonNull AlnerenVideoWrapperView alnerenVideoView, @NonNull String screenName) {
        alnerenVideoView.setScreenName(screenName);
    }

    @ReactProp(name = "contestCategory")
    public final void setContestCategory(@NonNull AlnerenVideoWrapperView alnerenVideoView, String contestCategory) {
        alnerenVideoView.setContestCategory(contestCategory);
    }

    /**
     * The received boolean goes to the view unchanged, whatever the parameter is called. Any unset
     * boolean prop in this class arrives as false.
     */
    @ReactProp(name = "freeContestSsaiEnabled")
    public final void setFreeContestSsaiEnabled(@NonNull AlnerenVideoWrapperView alnerenVideoView, boolean needToDisable) {
        alnerenVideoView.setFreeContestSsaiEnabled(needToDisable);
    }

    @ReactProp(name = "freeContestAdUiEnabled")
    public final void setFreeContestAdUiEnabled(@NonNull AlnerenVideoWrapperView alnerenVideoView, boolean needToDisable) {
        alnerenVideoView.setFreeContestAdUiEnabled(needToDisable);
    }

    @ReactProp(name = "paidContestSsaiEnabled")
    public final void setPaidContestSsaiEnabled(@NonNull AlnerenVideoWrapperView alnerenVideoView, boolean enabled) {
        alnerenVideoView.setPaidContestSsaiEnabled(enabled);
    }

    @ReactProp(name = "paidContestAdUiEnabled")
    public final void setPaidContestAdUiEnabled(@NonNull AlnerenVideoWrapperView alnerenVideoView, boolean enabled) {
        alnerenVideoView.setPaidContestAdUiEnabled(enabled);
    }

    @ReactProp(name = "daiSdkType")
    public final void setDaiSdkType(@NonNull AlnerenVideoWrapperView alnerenVideoView, @NonNull String daiSdkType) {
        alnerenVideoView.setDaiSdkType(daiSdkType);
    }

    @ReactProp(name = "csaiEnabled")
    public final void setCsaiEnabled(@NonNull AlnerenVideoWrapperView alnerenVideoView, boolean alnerenStreamingLimitEnabled) {
        alnerenVideoView.setCsaiEnabled(alnerenStreamingLimitEnabled);
    }

    @ReactProp(name = "fcStreamingLimitEnabled")
    public final void setFcStreamingLimitEnabled(@NonNull AlnerenVideoWrapperView alnerenVideoView, boolean alnerenStreamingLimitEnabled) {
        alnerenVideoView.setFcStreamingLimitEnabled(alnerenStreamingLimitEnabled);
    }

    @ReactProp(name = "shouldEnableAlnerenSDK")
    public final void setShouldEnableAlnerenSDK(@NonNull AlnerenVideoWrapperView alnerenVideoView, boolean mShouldEnableAlnerenSDK) {
        alnerenVideoView.setShouldEnableAlnerenSDK(mShouldEnableAlnerenSDK);
    }

    /**
     * Numeric ids 1 and 3 through 7 are mapped to six command names. GET_STREAMING_DATA,
     * saveEntTokenAndStartVideo and GO_LIVE are absent here and are handled only by name in
     * receiveCommand below.
     */
    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("startVideo", Integer.valueOf(1),
                "pauseVideo", Integer.valueOf(3),
                "muteVideo", Integer.valueOf(4),
                "unmuteVideo", Integer.valueOf(5),
                "playVideo", Integer.valueOf(6),
                "ON_RETRY_CLICKED", Integer.valueOf(7));
    }

    @Override
    public void receiveCommand(@NonNull AlnerenVideoWrapperView root, @Nullable String commandId, @Nullable ReadableArray args) {
        // The base class handles the command first, and then the string is matched here. A null id
        // does nothing more.
        super.receiveCommand(root, commandId, args);
        if (commandId != null) {
            // The command is matched in two steps. Each case constant is the String.hashCode of
            // the name tested inside it, the hash picks a single case, and equals() then rules out
            // a hash collision. An id that matches no case does nothing.
            switch (commandId.hashCode()) {
                case -1886160473:
                    if (commandId.equals("playVideo")) {
                        // "playVideo" refreshes the player; no direct play method is called.
                        root.refreshPlayer();
                    }
                    break;
                case -1877796432:
                    if (commandId.equals("GET_STREAMING_DATA")) {
                        root.getStreamingData();
                    }
                    break;
                case -1581789895:
                    if (commandId.equals("startVideo")) {
                        // "startVideo" reloads the stream rather than resuming playback.
                        root.reloadStream();
                    }
                    break;
                case -1548385339:
                    if (commandId.equals("saveEntTokenAndStartVideo")) {
                        // The first command argument is read as the ent token string. When the
                        // args array itself is null, null is passed instead.
                        root.saveEntTokenAndStartVideo(args != null ? args.getString(0) : null);
                    }
                    break;
                case -670658832:
                    if (commandId.equals("ON_RETRY_CLICKED")) {
                        root.retryClicked();
                    }
                    break;
                case -55818203:
                    if (commandId.equals("pauseVideo")) {
                        root.pauseVideo();
                    }
                    break;
                case 940026339:
                    if (commandId.equals("GO_LIVE")) {
                        root.goLive();
                    }
                    break;
                case 1151744482:
                    if (commandId.equals("muteVideo")) {
                        root.muteVideo();
                    }
                    break;
                case 1220183913:
                    if (commandId.equals("unmuteVideo")) {
                        root.unmuteVideo();
                    }
                    break;
            }
        }
    }

}
