package common;

import android.view.ViewGroup;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoHostType;
import com.alneren.video.session.VideoSessionState;

import java.util.HashMap;

/**
 * One video source playing in one player view on the device. The session follows the view's
 * events ("video_loaded", "play", "pause", "onError", ...) to keep its state, and FCVideoPlayer
 * drives it: load, start, play, pause, suspend, stop. Its state listener hears every change.
 */
public class VideoSession {
    /** Retryable errors replay the source up to this many times; a "play" event resets the count. */
    private static final int MAX_RETRIES = 3;

    private VideoSource videoSource;
    private final PlayerView playerView;
    private VideoSessionState state = VideoSessionState.CREATED;
    private VideoSessionStateListener stateListener;
    private FCVideoPlayer player;
    private long playheadPosition;
    private long duration;
    private int retryCount;

    private final VideoEventListener playerEvents = this::onPlayerEvent;

    public VideoSession(VideoSource videoSource, PlayerView playerView) {
        this.videoSource = videoSource;
        this.playerView = playerView;
        Integer sourceDuration = videoSource.getDuration();
        this.duration = sourceDuration == null ? 0 : sourceDuration;
        playerView.addEventListener(playerEvents);
    }

    public VideoSessionState currentState() {
        return state;
    }

    public PlayerView playerView() {
        return playerView;
    }

    public VideoSource videoSource() {
        return videoSource;
    }

    public VideoHostType hostType() {
        return VideoHostType.MOBILE;
    }

    /** Sessions here follow their host; none keeps playing in the background. */
    public boolean playsInBackground() {
        return false;
    }

    public void setStateListener(VideoSessionStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /** Shows this session's player view inside the given player, moving it from any other. */
    public void attach(FCVideoPlayer player) {
        this.player = player;
        if (playerView.getParent() == player) {
            return;
        }
        if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        player.addView(playerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void load() {
        setState(VideoSessionState.LOADING);
        playerView.setVideoSource(videoSource);
    }

    public void start(SessionCallback callback) {
        setState(VideoSessionState.STARTED);
        setState(VideoSessionState.RESUMED);
        playerView.play();
        callback.onComplete();
    }

    public void play(SessionCallback callback) {
        switch (state) {
            case PLAYING:
                return;
            case FINISHED:
            case ERROR:
                retryCount = 0;
                load();
                break;
            default:
                setState(VideoSessionState.RESUMED);
                playerView.play();
                break;
        }
        callback.onComplete();
    }

    public void pause() {
        if (state != VideoSessionState.SUSPENDED && state != VideoSessionState.FINISHED) {
            playerView.pause();
            setState(VideoSessionState.PAUSED);
        }
    }

    /** Pauses the view and parks the session until a player resumes it. */
    public void suspend(SessionCallback callback) {
        playerView.pause();
        setState(VideoSessionState.SUSPENDED);
        callback.onComplete();
    }

    public void stop(SessionCallback callback) {
        playerView.pause();
        playheadPosition = 0;
        setState(VideoSessionState.FINISHED);
        VideoSessionManager.removeSession(videoSource);
        callback.onComplete();
    }

    public void seekTo(int position) {
        playheadPosition = position;
        playerView.seekTo(position);
    }

    public void seekToLive() {
        playerView.seekToLiveEdge();
    }

    public long elapsedTime() {
        return playheadPosition;
    }

    public long totalTime() {
        return duration;
    }

    public void onHostPause() {
        playerView.onStop();
    }

    private void onPlayerEvent(VideoEvent event) {
        switch (event.name()) {
            case "video_loaded":
                videoSource = (VideoSource) event.value("videoSource");
                if (state == VideoSessionState.LOADING) {
                    setState(VideoSessionState.LOADED);
                }
                break;
            case "didSetVideo":
                if (state == VideoSessionState.RESUMED || state == VideoSessionState.PLAYING) {
                    playerView.play();
                }
                break;
            case "play":
                retryCount = 0;
                readPlayhead(event);
                setState(VideoSessionState.PLAYING);
                break;
            case "progress":
                readPlayhead(event);
                break;
            case "pause":
                if (state == VideoSessionState.PLAYING || state == VideoSessionState.RESUMED) {
                    setState(VideoSessionState.PAUSED);
                }
                break;
            case "end":
                playheadPosition = 0;
                break;
            case "onError":
                onError(event);
                break;
            default:
                break;
        }
    }

    private void onError(VideoEvent event) {
        Object retryType = event.value("retryType");
        boolean retryable = "PLAYER_ERROR".equals(retryType) || "AUTO_RETRY".equals(retryType);
        if (retryable && retryCount < MAX_RETRIES) {
            retryCount++;
            playerView.setVideoSource(videoSource);
            return;
        }
        // Out of retries: a retryable type is reported as a source error.
        String reported = retryable ? "SOURCE_ERROR" : String.valueOf(retryType);
        HashMap<String, Object> data = new HashMap<>(event.data());
        playerView.pause();
        setState(VideoSessionState.ERROR);
        if (player != null) {
            player.dispatchEvent(VideoEventFactory.error(String.valueOf(event.value("errorCode")),
                    String.valueOf(event.value("errorMessage")), reported, data));
        }
    }

    private void readPlayhead(VideoEvent event) {
        Object position = event.value("playheadPosition");
        if (position instanceof Integer) {
            playheadPosition = (Integer) position;
        }
        Object total = event.value("duration");
        if (total instanceof Integer) {
            duration = (Integer) total;
        }
    }

    private void setState(VideoSessionState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateListener != null) {
            stateListener.onSessionStateChanged(this);
        }
    }
}
