// Stand-in for the Ixtelin SDK (not served): a video in-app campaign's config, read from the
// campaign's JSON ("fullscreen_style" and "pip_style" place the controls, "redirect" is the
// button's action).
package com.ixtelin.androidsdk.plugins.realtimeui;

import com.ixtelin.androidsdk.plugins.realtimeui.models.ActionSpec;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ControlStyle;

import org.json.JSONObject;

public class InAppCampaign {
    private final JSONObject ui;

    public InAppCampaign(JSONObject ui) {
        this.ui = ui;
    }

    public String getId() {
        return ui.optString("id");
    }

    public String getName() {
        return ui.optString("name");
    }

    public String getVideoUrl() {
        return ui.optString("video_url");
    }

    /** Whether the video was downloaded before (to the SDK's files as apx_via_<id>.mp4). */
    public boolean isDownloadAndPlay() {
        return ui.optBoolean("download_and_play");
    }

    public double getVideoSize() {
        return ui.optDouble("video_size", 0);
    }

    public int getVideoWidth() {
        return ui.optInt("video_width", 16);
    }

    public int getVideoHeight() {
        return ui.optInt("video_height", 9);
    }

    /** An asset shown until the video is ready; "" shows only the thumbnail colour. */
    public String getThumbnailPath() {
        return ui.optString("thumbnail_path");
    }

    public String getThumbnailColor() {
        return ui.optString("thumbnail_color", "#000000");
    }

    public boolean isPipEnabled() {
        return ui.optBoolean("pip_enabled");
    }

    /** "br", "bl", "tl" or "tr". */
    public String getPipPosition() {
        return ui.optString("pip_position", "br");
    }

    public boolean isMinimizeEnabled() {
        return ui.optBoolean("minimize_enabled", true);
    }

    public boolean isDraggable() {
        return ui.optBoolean("draggable", true);
    }

    /** The PiP's start point, in dp from the right and the bottom. */
    public int getStartX() {
        return ui.optInt("start_x");
    }

    public int getStartY() {
        return ui.optInt("start_y");
    }

    public int getMarginX() {
        return ui.optInt("margin_x", 16);
    }

    public int getMarginY() {
        return ui.optInt("margin_y", 16);
    }

    public long getAnimationDuration() {
        return ui.optLong("animation_duration", 300);
    }

    /** Milliseconds after which the player is released; 0 keeps it. */
    public long getReleaseDelay() {
        return ui.optLong("release_delay");
    }

    public float getCornerRadius() {
        return (float) ui.optDouble("corner_radius", 0);
    }

    public boolean isAutoPlay() {
        return ui.optBoolean("auto_play", true);
    }

    public boolean isAutoReplay() {
        return ui.optBoolean("auto_replay");
    }

    public boolean isDefaultMuted() {
        return ui.optBoolean("default_muted");
    }

    public boolean getMuteState() {
        return ui.optBoolean("muted");
    }

    public boolean isFillMode() {
        return ui.optBoolean("fill_mode");
    }

    public String getPlayerBackgroundColor() {
        return ui.optString("player_background_color");
    }

    public String getCloseButtonColor() {
        return ui.optString("close_button_color");
    }

    public String getAudioButtonColor() {
        return ui.optString("audio_button_color");
    }

    public String getPlayButtonColor() {
        return ui.optString("play_button_color");
    }

    public String getMinimizeButtonColor() {
        return ui.optString("minimize_button_color");
    }

    public String getPlayedColor() {
        return ui.optString("played_color", "#FFFFFF");
    }

    public String getUnplayedColor() {
        return ui.optString("unplayed_color", "#808080");
    }

    public String getTimerColor() {
        return ui.optString("timer_color", "#FFFFFF");
    }

    public boolean isCloseButtonVisible() {
        return ui.optBoolean("close_button_visible", true);
    }

    public boolean isAudioButtonVisible() {
        return ui.optBoolean("audio_button_visible", true);
    }

    public boolean isPlayButtonVisible() {
        return ui.optBoolean("play_button_visible", true);
    }

    public boolean showPipMuteButton() {
        return ui.optBoolean("pip_mute_button");
    }

    public boolean showPipPlayButton() {
        return ui.optBoolean("pip_play_button");
    }

    public ControlStyle getFullscreenStyle() {
        return new ControlStyle(ui.optJSONObject("fullscreen_style"));
    }

    public ControlStyle getPipStyle() {
        return new ControlStyle(ui.optJSONObject("pip_style"));
    }

    public ActionSpec getRedirectAction() {
        return new ActionSpec(ui.optJSONObject("redirect"));
    }
}
