/*
 * Extends FileMessage with the id, type, URL and pixel size of a media item, all fixed at
 * construction, and derives an aspect ratio from the size.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;

import shared.Checks;

public final class GifStickerMediaMessage extends FileMessage implements IGifStickerMediaMessage {
    private final String mediaId;
    private final String mediaType;
    private final String mediaUrl;
    /**
     * Height and width are stored as given, with no range check; getAspectRatio guards against
     * values at or below zero.
     */
    private final int height;
    private final int width;

    public GifStickerMediaMessage(com.sendbird.android.FileMessage message, String str, IChatUser sender, ReplyMessage replyMessage, String mediaId, String mediaType, String mediaUrl, int height, int width) {
        super(message, str, sender, replyMessage);
        Checks.checkNotNullParameter(message, "message");
        Checks.checkNotNullParameter(sender, "sender");
        Checks.checkNotNullParameter(mediaId, "mediaId");
        Checks.checkNotNullParameter(mediaType, "mediaType");
        Checks.checkNotNullParameter(mediaUrl, "mediaUrl");


        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.height = height;
        this.width = width;
    }

    @Override
    public String getMediaId() {
        return this.mediaId;
    }


    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public String getMediaType() {
        return this.mediaType;
    }

    @Override
    public String getMediaUrl() {
        return this.mediaUrl;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    /**
     * Returns width divided by height, or 0 when either side is zero or negative, so callers never
     * get a division by zero or a negative ratio; for example 320 by 240 gives about 1.33, and 320
     * by 0 gives 0.
     */
    @Override
    public float getAspectRatio() {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0.0f || height <= 0.0f) {
            return 0.0f;
        }
        return width / height;
    }
}
