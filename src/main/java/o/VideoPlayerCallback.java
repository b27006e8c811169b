package o;

import common.VideoEvent;

/**
 * Receives the video player's events by kind; didSetVideo, end, play and pause all arrive as a
 * state change.
 */
public interface VideoPlayerCallback {
    void onStateChanged(VideoEvent event);

    void onError(VideoEvent event);

    void onProgress(VideoEvent event);

    void onAdBreakStarted(VideoEvent event);

    void onAdBreakEnded(VideoEvent event);

    void onBufferingStarted(VideoEvent event);

    void onBufferingCompleted(VideoEvent event);

    void onReady(VideoEvent event);

    void onSeekCompleted(VideoEvent event);

    void onVideoInfoKnown(VideoEvent event);
}
