/*
 * Routes named video player events to the matching VideoPlayerCallback method by the event's name
 * string. The four names didSetVideo, play, pause and end all go to onStateChanged, while each
 * other recognised name has its own method. Unrecognised names and a null callback drop the event
 * without error, and each dispatch passes the original event object unchanged.
 */
package o;

import common.VideoEvent;
import common.VideoEventListener;

final class PlayerEventListener implements VideoEventListener {
    /**
     * May be null, in which case onEvent does nothing for any event.
     */
    final VideoPlayerCallback callback;

    PlayerEventListener(VideoPlayerCallback videoPlayerCallback) {
        this.callback = videoPlayerCallback;
    }

    @Override // common.VideoEventListener
    public final void onEvent(VideoEvent event) {
        // Names are matched case-sensitively, so "Play" falls to the default case.
        String name = event.name();
        // The hash only selects a case; each case then checks equals, so a different name that
        // shares the hash reaches the break without calling anything.
        switch (name.hashCode()) {
            case -1645818152:
                // Each case reads the field into a local before the null test and calls the
                // callback at most once per event.
                if (name.equals("didSetVideo")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        // A null event never reaches this point, since event.name() above would
                        // already have thrown.
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onStateChanged(event);
                    }
                }
                break;
            case -1349867671:
                // Errors arrive through the same listener as other events and go to onError as the
                // full event, not as an exception.
                if (name.equals("onError")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onError(event);
                    }
                }
                break;
            case -1001078227:
                if (name.equals("progress")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onProgress(event);
                    }
                }
                break;
            case -692608642:
                // adBreakStarted and adBreakEnded go to two separate methods; no state is kept
                // here between them.
                if (name.equals("adBreakEnded")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onAdBreakEnded(event);
                    }
                }
                break;
            case -167414203:
                if (name.equals("adBreakStarted")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onAdBreakStarted(event);
                    }
                }
                break;
            case -71308818:
                // Buffering start and completion also go to separate methods, and nothing here
                // checks that they come in pairs.
                if (name.equals("buffering_completed")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onBufferingCompleted(event);
                    }
                }
                break;
            case 100571:
                if (name.equals("end")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onStateChanged(event);
                    }
                }
                break;
            case 3443508:
                if (name.equals("play")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onStateChanged(event);
                    }
                }
                break;
            case 106440182:
                if (name.equals("pause")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onStateChanged(event);
                    }
                }
                break;
            case 108386723:
                // ready has its own method rather than onStateChanged, unlike play and pause.
                if (name.equals("ready")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onReady(event);
                    }
                }
                break;
            case 396935396:
                if (name.equals("buffering_started")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onBufferingStarted(event);
                    }
                }
                break;
            case 681707844:
                if (name.equals("seek_completed")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onSeekCompleted(event);
                    }
                }
                break;
            case 1529794810:
                // This class reads nothing from the event beyond its name before passing it on.
                if (name.equals("videoInfoKnown")) {
                    VideoPlayerCallback cb = this.callback;
                    if (cb != null) {
                        RuntimeChecks.checkNotNullExpressionValue((Object) event, "it");
                        cb.onVideoInfoKnown(event);
                    }
                }
                break;
            // Any name not listed above is ignored silently.
            default:
                break;
        }
    }
}
