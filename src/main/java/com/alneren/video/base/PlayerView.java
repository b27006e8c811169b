package com.alneren.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.PlayerLogger;
import com.alneren.video.models.PlayerType;
import common.VideoEventListener;

/**
 * Base view of the video SDK's players. A player turns what happens during playback into named
 * events; sendEvent hands one to the player's own dispatchEvent, which passes it to the listeners.
 */
public abstract class PlayerView extends FrameLayout {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private static int nextPlayerId;
    private PlayerLogger logger;
    private app.VideoSession videoSession;

    public abstract void dispatchEvent(String eventName, Map<String, Object> eventData);

    public abstract void addEventListener(VideoEventListener eventListener);

    public abstract void removeEventListener(VideoEventListener eventListener);

    /** The listener of the session that plays here: told of each event before the others, so they see its state. */
    public abstract void setEventListener(VideoEventListener eventListener);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void release();

    public abstract boolean isPlaying();

    /** Pauses a playing player, keeping its position. */
    public abstract void refreshState();

    /** Resumes what refreshState interrupted. */
    public abstract void resumePending();

    public abstract void setMaxBitRate(int bitRate);

    public abstract void setMinBitRate(int bitRate);

    public abstract void setSelectedVideoTrack(String type, Object value);

    public abstract void setSelectedAudioTrack(String type, Object value);

    public abstract void setSelectedTextTrack(String type, Object value);

    public abstract void setTextTracks(ArrayList<Map<String, Object>> tracks);

    public abstract void setPlayBackRate(float playBackRate);

    /** Loads the source into the player and prepares it; playback starts with play(). */
    public abstract void setVideoSource(VideoSource videoSource);

    public abstract void play();

    /** Loads the source again and plays it. */
    public void play(VideoSource videoSource) {
        setVideoSource(videoSource);
        play();
    }

    /** Stops playback, keeping the source loaded. */
    public abstract void stop();

    /** Stops playback and unloads the source. */
    public abstract void reset();

    public abstract void pause();

    public abstract void seekTo(int position);

    public abstract void seekToLiveEdge();

    /** Called when the host resumes. */
    public abstract void onResume();

    public abstract void setVolume(float volume);

    public abstract void setBitRate(int bitRate);

    public abstract void setResizeMode(int resizeMode);

    public abstract void setScalingMode(int scalingMode);

    public abstract boolean isLive();

    /** The position of the live edge; for a source that is not live, the current position. */
    public abstract long getLiveEdgePosition();

    /** The player type of the source its session plays (the app's own player until a session starts). */
    public PlayerType getPlayerType() {
        if (videoSession == null) {
            return PlayerType.ALNEREN;
        }
        return videoSession.getVideoSource().getPlayerType();
    }

    public abstract boolean isBuffering();

    public abstract int playbackState();

    public abstract long currentPosition();

    public abstract long bufferedPosition();

    public abstract long duration();

    /** The duration, or null while it is unknown. */
    public abstract Long durationOrNull();

    /** Position, duration and live state at the moment of the call. */
    public abstract Map<String, Object> playbackInfo();

    /** The logger of this player, named by a fresh player id. */
    protected PlayerLogger createPlayerId() {
        if (logger == null) {
            logger = new PlayerLogger(getClass().getSimpleName() + "#" + (++nextPlayerId));
        }
        return logger;
    }

    protected void log(int level, String method) {
        log(level, method, "");
    }

    protected void log(int level, String method, String message) {
        createPlayerId().log(level, method, message);
    }

    /** The session that plays in this view. */
    public void setVideoSession(app.VideoSession videoSession) {
        this.videoSession = videoSession;
    }

    public void sendEvent(String eventName, Map<String, ?> eventData) {
        dispatchEvent(eventName, new HashMap<String, Object>(eventData));
    }
}
