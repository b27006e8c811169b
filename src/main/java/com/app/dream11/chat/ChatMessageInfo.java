/*
 * Immutable, serializable chat message built from an id, raw text, a custom type, a data payload
 * and an optional sender. The constructor derives a caption once. When the helper reports the
 * custom type as a supported file message, the caption is extracted from the data payload;
 * otherwise it is the plain text. getMessageTextWithIcons turns that caption into a preview
 * string, prefixing an icon chosen by message type.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.models.ChatMessageTypeSupportHelper;
import com.giphy.sdk.ui.GPHContentType;

import java.io.Serializable;

import common.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.text.TextUtils;

public final class ChatMessageInfo implements Serializable {

    private static final long serialVersionUID = 58745371746523L;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String messageText;
    private final String messageCustomType;
    private final String messageData;
    private final ChatSenderInfo messageSender;
    /**
     * The caption is derived in the constructor rather than passed in, so for file messages it
     * depends on messageData.
     */
    private final String caption;

    public final String getId() {
        return this.id;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final String getMessageCustomType() {
        return this.messageCustomType;
    }

    public final String getMessageData() {
        return this.messageData;
    }

    public final ChatSenderInfo getMessageSender() {
        return this.messageSender;
    }

    public final String getMessageTextWithIcons() {
        StringBuilder builder = new StringBuilder();
        if (ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(this.messageCustomType)) {
            if (Checks.areEqual(this.messageCustomType, "GIF_STICKER_MESSAGE")) {
                // For GIF or sticker messages, the media type read from the data picks the icon:
                // one icon when it equals the GIF content type's enum name, and another for any
                // other value.
                String mediaType = ChatFeatureContants.extractGIFMessageMediaType(this.messageData);
                String gifType = GPHContentType.gif.name();
                String icon;
                if (Checks.areEqual(gifType, mediaType)) {
                    icon = "\ud83d\udcfd";
                } else {
                    icon = "\ud83d\udca5";
                }

                builder.append(icon);
                builder.append(" ");
                builder.append(this.caption);
            } else if (TextUtils.isEmpty((CharSequence) this.caption)) {
                builder.append("\ud83d\udcf7");
                builder.append(" Photo");
            } else {
                builder.append("\ud83d\udcf7");
                builder.append(" ");
                builder.append(this.caption);
            }
        } else {
            // Plain messages show the caption alone, which the constructor set to messageText.
            builder.append(this.caption);
        }

        String result = builder.toString();
        Checks.checkExpressionValueIsNotNull(result, "builder.toString()");
        return result;
    }

    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender) {
        Checks.checkParameterIsNotNull(id, "id");
        Checks.checkParameterIsNotNull(messageText, "messageText");
        Checks.checkParameterIsNotNull(messageCustomType, "messageCustomType");
        Checks.checkParameterIsNotNull(messageData, "messageData");
        this.id = id;
        this.messageText = messageText;
        this.messageCustomType = messageCustomType;
        this.messageData = messageData;
        this.messageSender = messageSender;
        this.caption = ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(this.messageCustomType) ? ChatFeatureContants.extractFileMessageCaption(this.messageData, this.messageCustomType) : this.messageText;
    }

    // Bit 0x10 of the mask drops the sender.
    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender, int mask, DefaultConstructorMarker marker) {
        // Only the 16 bit is tested and the other bits change nothing, so for example a mask of 17
        // also passes null as the sender.
        this(id, messageText, messageCustomType, messageData, (mask & 16) != 0 ? null : messageSender);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
