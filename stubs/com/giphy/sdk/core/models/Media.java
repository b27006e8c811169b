// Stand-in for the Giphy SDK's media model (not served): one GIF, sticker or emoji, by id, type, title and renditions.
package com.giphy.sdk.core.models;

import com.giphy.sdk.core.models.enums.MediaType;

public class Media {
    private final String id;
    private final MediaType type;
    private final String title;
    private final Images images;

    public Media(String id, MediaType type, String title) {
        this(id, type, title, new Images(null));
    }

    public Media(String id, MediaType type, String title, Images images) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.images = images;
    }

    public String getId() {
        return id;
    }

    public MediaType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Images getImages() {
        return images;
    }
}
