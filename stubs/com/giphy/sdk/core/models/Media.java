// Stand-in for the Giphy SDK's media model (not served): one GIF, sticker or emoji, by id, type and title.
package com.giphy.sdk.core.models;

import com.giphy.sdk.core.models.enums.MediaType;

public class Media {
    private final String id;
    private final MediaType type;
    private final String title;

    public Media(String id, MediaType type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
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
}
