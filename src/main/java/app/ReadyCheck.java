package app;

/**
 * An interface that signals for whether objects are ready.
 */
public interface ReadyCheck {

    /**
     * Each implementation decides what ready means for its own objects.
     */
    boolean isReady();
}
