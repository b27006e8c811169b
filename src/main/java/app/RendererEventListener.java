/*
 * Declares callbacks for a media renderer's events: enabling, initialization, format changes, time
 * and buffer updates, errors, failures, release and disabling. The nested EventDispatcher lets the
 * producing code fire these from any thread: each call posts a task to a Handler, and the delegate
 * runs later on that handler's thread with the arguments captured at call time.
 */
package app;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public interface RendererEventListener {

    // Posts each event to the delegate on the given handler's thread.
    final class EventDispatcher {
        private final RendererEventListener delegate;
        private final Handler handler;

        /**
         * A null listener leaves the handler null, which turns every dispatch method into a no-op.
         * A non-null listener needs a non-null handler, or Assertions.checkNotNull throws.
         */
        public EventDispatcher(Handler handler, RendererEventListener listener) {
            Handler dispatchHandler = null;
            if (listener != null) {
                dispatchHandler = Assertions.checkNotNull(handler);
            }
            this.handler = dispatchHandler;
            this.delegate = listener;
        }

        public void enabled(DecoderCounters counters) {
            // A null handler means no listener was given, so the event is dropped without creating
            // a task.
            Handler postHandler = this.handler;
            if (postHandler != null) {
                // The lambda captures the arguments, so the delegate sees this call's values even
                // though it runs after the call returns. castNonNull only satisfies nullness
                // checks, because a non-null handler implies a non-null delegate.
                postHandler.post(() -> Util.castNonNull(delegate).onEnabled(counters));
            }
        }

        public void initialized(String name, long timestampMs, long durationMs) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> Util.castNonNull(delegate).onInitialized(name, timestampMs, durationMs));
            }
        }

        public void formatChanged(Format format, DecoderReuseEvaluation evaluation) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> {
                    Util.castNonNull(delegate);
                    Util.castNonNull(delegate).onFormatChanged(format, evaluation);
                });
            }
        }

        public void timeUpdate(long timeMs) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> Util.castNonNull(delegate).onTimeUpdate(timeMs));
            }
        }

        public void bufferEvent(int size, long sizeMs, long elapsedMs) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> Util.castNonNull(delegate).onBufferEvent(size, sizeMs, elapsedMs));
            }
        }

        public void released(String name) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> Util.castNonNull(delegate).onReleased(name));
            }
        }

        public void disabled(DecoderCounters counters) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> Util.castNonNull(delegate).onDisabled(counters));
            }
        }

        public void enabledChanged(boolean enabled) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> Util.castNonNull(delegate).onEnabledChanged(enabled));
            }
        }

        /**
         * Goes to onError, while failure below goes to the separate onFailure callback, so the two
         * must not be swapped.
         */
        public void error(Exception exception) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> Util.castNonNull(delegate).onError(exception));
            }
        }

        public void failure(Exception exception) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                postHandler.post(() -> Util.castNonNull(delegate).onFailure(exception));
            }
        }
    }

    void onTimeUpdate(long timeMs);

    void onEnabledChanged(boolean enabled);

    void onReleased(String name);

    void onDisabled(DecoderCounters counters);

    void onError(Exception exception);

    void onInitialized(String name, long timestampMs, long durationMs);

    void onFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onEnabled(DecoderCounters counters);

    void onBufferEvent(int size, long sizeMs, long elapsedMs);

    void onFailure(Exception exception);
}
