/*
 * An IMessage with a settable file URL and whether the file is an image.
 */
package com.app.dream11.chat.interfaces;

public interface IFileMessage extends IMessage {
    boolean isImageFile();

    String getFileUrl();

    void setFileUrl(String fileUrl);
}
