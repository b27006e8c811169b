package common;

/**
 * Receives each PlayerEvent a source emits.
 */
public interface PlayerEventListener {
    void onEvent(PlayerEvent event);
}
