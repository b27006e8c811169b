/*
 * Offers reply-message serialization as a receiver-style call that rejects null and delegates to
 * ChatFeatureContants.serializeReplyMessage.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.ChatFeatureContants;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyMessageKt {
    public static final String serialize(ReplyMessage replyMessage) {
        Intrinsics.checkNotNullParameter(replyMessage, "<this>");
        return ChatFeatureContants.serializeReplyMessage(replyMessage);
    }
}
