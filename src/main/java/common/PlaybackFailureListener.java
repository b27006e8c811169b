package common;

/** Told when the video player gives up on its stream. */
public interface PlaybackFailureListener {
    void onPlaybackFailed();
}
