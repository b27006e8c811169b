package common;

/**
 * Receives the events of a video player.
 */
public interface VideoEventListener {
    void onEvent(VideoEvent event);
}
