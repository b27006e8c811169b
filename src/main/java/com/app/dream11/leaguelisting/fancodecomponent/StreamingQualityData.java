/*
 * Immutable, serializable value for one selectable streaming quality: a track id with its height
 * and bitrate, plus title and subtitle text for display.
 */
package com.app.dream11.leaguelisting.fancodecomponent;

import java.io.Serializable;

import shared.ParameterChecks;

public final class StreamingQualityData implements Serializable {

    private final int bitrate;

    private final int height;

    private final String subTitle;

    private final String title;

    private final int trackId;

    /**
     * Rejects a null title or subTitle before any field is assigned. The numeric values are stored
     * as given, with no range check.
     */
    public StreamingQualityData(int trackId, int height, int bitrate, String title, String subTitle) {
        ParameterChecks.checkParameterIsNotNull(title, "title");
        ParameterChecks.checkParameterIsNotNull(subTitle, "subTitle");
        this.trackId = trackId;
        this.height = height;
        this.bitrate = bitrate;
        this.title = title;
        this.subTitle = subTitle;
    }

    public final int getBitrate() {
        return this.bitrate;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTrackId() {
        return this.trackId;
    }
}
