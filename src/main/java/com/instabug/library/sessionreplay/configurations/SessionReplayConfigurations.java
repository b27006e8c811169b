/*
 * Read and write contract for session-replay settings such as capture, masking, frame rate,
 * batching, storage and network limits, built on the repro configuration provider.
 */
package com.instabug.library.sessionreplay.configurations;

import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

public interface SessionReplayConfigurations extends ReproConfigurationsProvider {
    long getDuration();

    void setDuration(long duration);

    void setEnabled(boolean enabled);

    void setCaptureEnabled(boolean enabled);

    boolean isCaptureEnabled();

    float getSampleRate();

    void setMaskingEnabled(boolean enabled);

    float getScreenshotScale();

    void setWireframeEnabled(boolean enabled);

    boolean isWireframeEnabled();

    int getFrameRate();

    int getBatchSize();

    /**
     * BitmapCompressor multiplies this by 100 and truncates the result to an int quality, so 0.75
     * yields 75.
     */
    float getCompressionQuality();

    boolean isAudioEnabled();

    int getMaxStorageSize();

    boolean isEncryptionEnabled();

    boolean isDebugEnabled();

    float getThrottleRate();

    boolean isCellularAllowed();

    boolean isGestureTracking();

    boolean isKeyboardMasked();
}
