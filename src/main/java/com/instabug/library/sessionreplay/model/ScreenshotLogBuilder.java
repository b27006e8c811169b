package com.instabug.library.sessionreplay.model;

import android.graphics.Bitmap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A builder class for creating instances of {@link ScreenshotLog}.
 */
public final class ScreenshotLogBuilder {
    /**
     * These fields stay null or zero until set. Nothing is checked until build.
     */
    private String screenName;
    private String orientation;
    private long timestamp;
    private final Bitmap bitmap;

    /**
     * @param bitmap The bitmap of the screenshot.
     */
    public ScreenshotLogBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Sets the screen name for the screenshot log.
     *
     * @param screenName The name of the screen.
     * @return The builder instance.
     */
    public final ScreenshotLogBuilder setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    /**
     * Sets the orientation for the screenshot log.
     *
     * @param viewOrientation The orientation of the view.
     * @return The builder instance.
     */
    public final ScreenshotLogBuilder setOrientation(String viewOrientation) {
        orientation = viewOrientation;
        return this;
    }

    /**
     * Checks if the builder has all the required values to create a {@link ScreenshotLog}.
     *
     * @return {@code true} if all required fields are set and the timestamp is not zero, {@code false} otherwise.
     */
    private final boolean isReady() {
        // A zero timestamp counts as unset, so a screenshot at timestamp 0 cannot be built.
        // Negative values pass.
        return bitmap != null && screenName != null && orientation != null && timestamp != 0L;
    }

    /**
     * Sets the timestamp for the screenshot log.
     *
     * @param timestamp The timestamp of the screenshot.
     * @return The builder instance.
     */
    public final ScreenshotLogBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Builds a {@link ScreenshotLog} instance with the set values.
     *
     * @return A {@link ScreenshotLog} instance if all required fields are set, {@code null} otherwise.
     */
    public final ScreenshotLog build() {
        // Returns null instead of throwing when any required value is missing.
        ScreenshotLog log = null;
        if (isReady()) {
            // The identifier is "sr_" plus the timestamp plus ".jpeg", so 12345 gives
            // "sr_12345.jpeg". Two screenshots with the same timestamp get the same identifier.
            String identifier = String.format("sr_%s.jpeg", timestamp);
            // The short screen name is the last dot-separated part of the full name
            String lastPart = CollectionsKt.lastOrNull(StringsKt.split(screenName,
                    new String[]{"."}, false, 0));
            // "NA" is used when no short name comes back.
            String name = lastPart == null ? "NA" : lastPart;
            String longName = screenName == null ? "NA" : screenName;
            log = new ScreenshotLog(bitmap, identifier, name, longName, orientation, timestamp, null);
        }
        return log;
    }
}
