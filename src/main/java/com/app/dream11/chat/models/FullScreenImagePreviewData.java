package com.app.dream11.chat.models;

import java.io.Serializable;

/**
 * The image the full-screen image screen shows: its URL, the toolbar's title and subtitle and an
 * optional caption under it.
 */
public class FullScreenImagePreviewData implements Serializable {
    private final String imageUrl;
    private final String title;
    private final String subTitle;
    private final String caption;

    public FullScreenImagePreviewData(String imageUrl, String title, String subTitle, String caption) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.caption = caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCaption() {
        return caption;
    }
}
