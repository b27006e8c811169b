/*
 * Process-wide holder for the current video's playback state. Everything lives in static fields
 * behind static getters and setters, so every caller shares one copy, and INSTANCE carries no
 * state of its own. The label and the track list go through Checks.checkNotNull before they are
 * stored. Source, strategy and info can be set to null.
 */
package o;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoInfo;
import com.alneren.video.models.VideoTrackInfo;

import java.util.ArrayList;

public final class VideoPlaybackState {

    public static final VideoPlaybackState INSTANCE = new VideoPlaybackState();
    private static VideoSource videoSource = null;
    private static FileProvider$PathStrategy strategy = null;
    private static VideoInfo videoInfo;
    private static String label = "";
    /**
     * Holds -1 until setIndex is called.
     */
    private static int index = -1;
    private static ArrayList<VideoTrackInfo> tracks = new ArrayList<>();

    private VideoPlaybackState() {}

    public static VideoSource getVideoSource() {
        return videoSource;
    }

    public static void setVideoSource(VideoSource videoSource) {
        VideoPlaybackState.videoSource = videoSource;
    }

    public static FileProvider$PathStrategy getStrategy() {
        return strategy;
    }

    public static void setStrategy(FileProvider$PathStrategy strategy) {
        VideoPlaybackState.strategy = strategy;
    }

    public static void setVideoInfo(VideoInfo videoInfo) {
        VideoPlaybackState.videoInfo = videoInfo;
    }

    public static VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public static void setLabel(String label) {
        Checks.checkNotNull((Object) label, "<set-?>");
        VideoPlaybackState.label = label;
    }

    public static String getLabel() {
        return label;
    }

    public static int getIndex() {
        return index;
    }

    public static void setIndex(int index) {
        VideoPlaybackState.index = index;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * caller.
     */
    public static ArrayList<VideoTrackInfo> getTracks() {
        return tracks;
    }

    public static void setTracks(ArrayList<VideoTrackInfo> arrayList) {
        Checks.checkNotNull(arrayList, "<set-?>");
        tracks = arrayList;
    }

    /**
     * Clears only source, strategy and info. Label, index and tracks keep their values, so they
     * must be set separately to restore them fully.
     */
    public static void reset() {
        setVideoSource(null);
        setStrategy(null);
        setVideoInfo(null);
    }
}
