/*
 * Receives download state updates with an optional error message.
 */
package o;

import com.garmeza.feature.downloader.DownloadState;

public interface DownloadStateListener {
    void updateState(DownloadState status, String errorMessage);

    final class Defaults {
        public static void updateState(DownloadStateListener listener, DownloadState status, String errorMessage, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateState");
            }
            // Mask bit 2 replaces the message with null, so mask 2 reports the state alone; a
            // non-null superCall throws before the listener is called.
            listener.updateState(status, (mask & 2) != 0 ? null : errorMessage);
        }
    }
}
