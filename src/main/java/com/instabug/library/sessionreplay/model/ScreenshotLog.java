/*
 * Holds one captured screen image together with its screen name, orientation and timestamp, and
 * turns those fields into the JSON record for a screenshot log. The image is the only mutable
 * part: it can be replaced by a scaled copy or cleared, and the JSON never includes it.
 * ScreenshotLogBuilder fills the identifier as sr_<timestamp>.jpeg and the short name as the text
 * after the last dot of the full name.
 */
package com.instabug.library.sessionreplay.model;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.bitmap.BitmapScaler;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a screenshot log.
 */
public final class ScreenshotLog implements SessionReplayLog {
    private final String screenshotIdentifier;
    private final String screenName;
    private final String screenLongName;
    private final String orientation;
    private final long timestamp;
    /**
     * Not final, so releaseBitmap and scaleBitmap can clear or replace it; getBitmap may return
     * null.
     */
    private Bitmap bitmap;
    private final String logType;

    private ScreenshotLog(Bitmap bitmap, String screenshotIdentifier, String screenName, String screenLongName,
            String orientation, long timestamp) {
        this.screenshotIdentifier = screenshotIdentifier;
        this.screenName = screenName;
        this.screenLongName = screenLongName;
        this.orientation = orientation;
        this.timestamp = timestamp;
        this.bitmap = bitmap;
        // Every instance reports this same type string, which getSrJsonRep writes as log_type and
        // SrLogTypes maps to a code.
        logType = "SCREENSHOT";
    }

    /**
     * The marker argument is ignored; this overload only makes the private constructor reachable,
     * and ScreenshotLogBuilder.build calls it with null.
     */
    public ScreenshotLog(Bitmap bitmap, String screenshotIdentifier, String screenName, String screenLongName,
            String orientation, long timestamp, DefaultConstructorMarker marker) {
        this(bitmap, screenshotIdentifier, screenName, screenLongName, orientation, timestamp);
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final String getScreenshotIdentifier() {
        return screenshotIdentifier;
    }

    public final String getScreenLongName() {
        return screenLongName;
    }

    public final String getScreenName() {
        return screenName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public final String getOrientation() {
        return orientation;
    }

    public final void releaseBitmap() {
        // Once cleared, the bitmap stays null, because scaleBitmap keeps a null bitmap null.
        bitmap = null;
    }

    /**
     * Returns the log type.
     *
     * @return A string representing the log type.
     */
    @Override
    public String getLogType() {
        return logType;
    }

    /**
     * Returns the JSON representation of the screenshot log.
     *
     * @return A JSON object representing the screenshot log.
     */
    @Override
    public JSONObject getSrJsonRep() throws JSONException {
        // The bitmap is left out; with org.json, a null string value such as a missing orientation
        // removes that key instead of writing a null.
        JSONObject json = new JSONObject();
        json.put("timestamp", getTimestamp());
        json.put("log_type", getLogType());
        json.put("screenshot_identifier", getScreenshotIdentifier());
        json.put("screen_name", getScreenName());
        json.put("screen_long_name", getScreenLongName());
        json.put("orientation", getOrientation());
        return json;
    }

    /**
     * Scales the bitmap of the screenshot log.
     *
     * @param scaler The scaler to use for scaling the bitmap.
     */
    public final void scaleBitmap(BitmapScaler scaler) {
        Bitmap current = this.bitmap;
        // Reads the field once into a local so that a null bitmap skips the scaler; otherwise the
        // scaler's result replaces the stored bitmap.
        this.bitmap = current == null ? null : scaler.scale(current);
    }
}
