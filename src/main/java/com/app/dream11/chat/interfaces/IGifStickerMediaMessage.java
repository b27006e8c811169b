/*
 * A file message for a GIF or sticker: its media id, type, URL, width, height and aspect ratio.
 */
package com.app.dream11.chat.interfaces;

public interface IGifStickerMediaMessage extends IFileMessage {
    String getMediaId();

    String getMediaType();

    String getMediaUrl();

    int getWidth();

    int getHeight();

    float getAspectRatio();
}
