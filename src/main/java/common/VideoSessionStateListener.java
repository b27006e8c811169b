package common;

/** Told each time a video session moves to another state. */
public interface VideoSessionStateListener {
    void onSessionStateChanged(VideoSession videoSession);
}
