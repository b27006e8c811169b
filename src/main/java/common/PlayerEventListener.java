package common;

/**
 * Receives each player event (a VideoEvent) a source emits.
 */
public interface PlayerEventListener {
    void onEvent(VideoEvent event);
}
