/*
 * An immutable, serializable value that describes one streaming quality option: its track id,
 * height and bitrate plus a display title and subtitle. Every field is final and set only in the
 * constructor, and the getters return them unchanged.
 */
package com.garmeza.react.fancodevideo;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class StreamingQualityData implements Serializable {
    private final int trackId;
    private final int height;
    private final int bitrate;
    @NonNull
    private final String title;
    @NonNull
    private final String subTitle;

    public StreamingQualityData(int trackId, int height, int bitrate, @NonNull String title, @NonNull String subTitle) {
        this.trackId = trackId;
        this.height = height;
        this.bitrate = bitrate;
        this.title = title;
        this.subTitle = subTitle;
    }

    public final int getTrackId() {
        return trackId;
    }

    public final int getHeight() {
        return height;
    }

    public final int getBitrate() {
        return bitrate;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @NonNull
    public final String getSubTitle() {
        return this.subTitle;
    }
}
