/*
 * Names and fills every VideoEvent the player emits, so the event names and data keys that
 * listeners match on live in one place. Events without data go through event, events tied to a
 * host go through hostEvent, and the rest either build a map of their own keys or pass the
 * caller's map on. The class has no state, so its instance and static builders differ only in how
 * they are reached.
 */
package common;

import com.alneren.video.models.VideoHostType;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the events FCVideoPlayer hands to its listeners. Each event carries the name the player
 * controls and the app's managers look for ("play", "pause", "progress", "ready", ...).
 */
public final class VideoEventFactory {

    public VideoEvent sessionStarted() {
        return event("session_started");
    }

    public VideoEvent userInteraction() {
        return event("user_interaction");
    }

    public VideoEvent enterFullscreen() {
        return event("event_enter_fullscreen");
    }

    public VideoEvent fullscreenChanged() {
        return event("fullscreen_changed");
    }

    public VideoEvent exitFullscreen() {
        return event("event_exit_fullscreen");
    }

    public VideoEvent adAnalyticsUpdate() {
        return event("adAnalyticsUpdate");
    }

    public VideoEvent rewindClicked() {
        return event("event_rewind_button_clicked");
    }

    public VideoEvent adTapped() {
        return event("adTapped");
    }

    public VideoEvent adSkipped() {
        return event("adSkipped");
    }

    /**
     * The caller's map is passed on as it is; VideoEvent copies it, so later changes to that map
     * do not reach the event, and null gives an empty map.
     */
    public VideoEvent adStarted(Map<String, ?> data) {
        return new VideoEvent("adStarted", data);
    }

    public VideoEvent adEnded() {
        return event("adEnded");
    }

    public VideoEvent adBreakStarted(Map<String, ?> data) {
        return new VideoEvent("adBreakStarted", data);
    }

    public VideoEvent adBreakEnded() {
        return event("adBreakEnded");
    }

    public VideoEvent adTrackingEvent() {
        return event("adTrackingEvent");
    }

    public VideoEvent trackSelected(Map<String, ?> data) {
        return new VideoEvent("onTrackSelected", data);
    }

    public VideoEvent cuePointsChanged(Map<String, ?> data) {
        return new VideoEvent("onCuePointsChanged", data);
    }

    public VideoEvent bufferingStarted() {
        return event("buffering_started");
    }

    public VideoEvent bufferingCompleted() {
        return event("buffering_completed");
    }

    /**
     * The boxed percentage is stored even when it is null, since a HashMap accepts null values;
     * listeners then read null for percentComplete.
     */
    public VideoEvent bufferProgress(Integer percentComplete) {
        Map<String, Object> data = new HashMap<>();
        data.put("percentComplete", percentComplete);
        return new VideoEvent("update_buffer_progress", data);
    }

    public VideoEvent createSeekEvent() {
        return event("seek_completed");
    }

    public VideoEvent ready() {
        return event("ready");
    }

    public VideoEvent played(VideoHostType hostType, boolean playing, boolean live, Object playbackInfo) {
        Map<String, Object> data = new HashMap<>();
        data.put("hostType", hostType);
        data.put("isPlaying", playing);
        data.put("isLive", live);
        data.put("playbackInfo", playbackInfo);
        return new VideoEvent("play", data);
    }

    /**
     * Pause and end carry only the host type, under the same hostType key that play uses.
     */
    public VideoEvent paused(VideoHostType hostType) {
        return hostEvent("pause", hostType);
    }

    public VideoEvent ended(VideoHostType hostType) {
        return hostEvent("end", hostType);
    }

    public static VideoEvent durationChanged(Long duration) {
        Map<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        return new VideoEvent("change_duration", data);
    }

    /**
     * Playhead and duration are boxed and may be stored as null, while the buffered and current
     * positions are primitives, so those keys always hold a number.
     */
    public static VideoEvent progress(Long playheadPosition, Long duration, long bufferedPosition,
            long currentPosition, boolean buffering, int playbackState) {
        Map<String, Object> data = new HashMap<>();
        data.put("playheadPosition", playheadPosition);
        data.put("duration", duration);
        data.put("bufferedPosition", bufferedPosition);
        data.put("currentPosition", currentPosition);
        data.put("isBuffering", buffering);
        data.put("playbackState", playbackState);
        return new VideoEvent("progress", data);
    }

    public static VideoEvent videoInfoKnown(Map<String, ?> data) {
        return new VideoEvent("videoInfoKnown", data);
    }

    /**
     * extra must not be null because it is copied first. The three error keys are put on top of
     * the copy, so they replace any entries of the same name; for example, an errorCode already in
     * extra ends up as the errorCode argument.
     */
    public static VideoEvent error(String errorCode, String errorMessage, String retryType,
            HashMap<String, Object> extra) {
        Map<String, Object> data = new HashMap<>(extra);
        data.put("errorCode", errorCode);
        data.put("errorMessage", errorMessage);
        data.put("retryType", retryType);
        return new VideoEvent("onError", data);
    }

    /** An error event carrying the data of the player's own error event. */
    public static VideoEvent createErrorEvent(Map<String, ?> data) {
        // Uses the same onError name as error, so listeners see both kinds alike; which keys are
        // present depends only on the map passed in.
        return new VideoEvent("onError", data);
    }

    private static VideoEvent hostEvent(String name, VideoHostType hostType) {
        Map<String, Object> data = new HashMap<>();
        data.put("hostType", hostType);
        return new VideoEvent(name, data);
    }

    /**
     * Passing null rather than an empty map lets VideoEvent create the empty map that each event
     * owns.
     */
    private static VideoEvent event(String name) {
        return new VideoEvent(name, null);
    }
}
