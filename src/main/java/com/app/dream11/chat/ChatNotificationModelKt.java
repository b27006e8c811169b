/*
 * Builds a ChatNotificationModel, pairing a ChatChannelInfo with a ChatMessageInfo, from either a
 * notification JSON object or the chat interfaces' channel and message objects. Both overloads
 * take the same path: the channel fields first, then an optional sender, then the message fields.
 * The JSON overload substitutes empty strings for absent keys and resolves the sender's profile
 * URL through the application-wide UrlResolver. The interface overload uses the values the objects
 * return.
 */
package com.app.dream11.chat;

import android.content.Context;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.dream11.DreamApplication;

import common.Checks;
import common.UrlResolver;

import org.json.JSONObject;

public final class ChatNotificationModelKt {

    public static final ChatNotificationModel mapToChatNotificationModel(JSONObject jsonObject) {
        try {
            Checks.checkParameterIsNotNull(jsonObject, "jsonObject");
            // Unlike the opt calls used elsewhere, getJSONObject throws when the channel key is
            // missing or is not an object, and that exception passes out through the catch below.
            JSONObject chatChannelInfoJsonObject = jsonObject.getJSONObject("channel");
            String channelId = chatChannelInfoJsonObject.optString("channel_url", "");
            Checks.checkExpressionValueIsNotNull(channelId, "chatChannelInfoJsonObjec\u2026String(\"channel_url\", \"\")");
            String channelName = chatChannelInfoJsonObject.optString("name", "");
            Checks.checkExpressionValueIsNotNull(channelName, "chatChannelInfoJsonObject.optString(\"name\", \"\")");
            String channelCustomType = chatChannelInfoJsonObject.optString("custom_type");
            Checks.checkExpressionValueIsNotNull(channelCustomType, "chatChannelInfoJsonObject.optString(\"custom_type\")");
            String channelCoverUrl = chatChannelInfoJsonObject.optString("cover_img_url", "");
            Checks.checkExpressionValueIsNotNull(channelCoverUrl, "chatChannelInfoJsonObjec\u2026ring(\"cover_img_url\", \"\")");
            ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelId, channelName, channelCustomType, channelCoverUrl);
            // The sender is optional: without a sender object the message carries a null sender.
            JSONObject senderJsonObject = jsonObject.optJSONObject("sender");
            ChatSenderInfo msgSenderInfo;
            if (senderJsonObject != null) {
                String profileUrl = senderJsonObject.optString("profile_url", "");
                String resolvedImageUrl = UrlResolver.getInstance((Context) DreamApplication.getInstance()).resolve(profileUrl);
                String senderId = senderJsonObject.optString("id", "");
                Checks.checkExpressionValueIsNotNull(senderId, "it.optString(\"id\", \"\")");
                String senderName = senderJsonObject.optString("name", "");
                Checks.checkExpressionValueIsNotNull(senderName, "it.optString(\"name\", \"\")");
                // A null from the resolver becomes an empty image URL, so this constructor call
                // never receives null for it.
                String senderImageUrl = resolvedImageUrl == null ? "" : resolvedImageUrl;
                msgSenderInfo = new ChatSenderInfo(senderId, senderName, senderImageUrl);
            } else {
                msgSenderInfo = null;
            }

            // These keys use optString with no fallback, which yields an empty string for an
            // absent key, so for example the message id can be "".
            String messageId = jsonObject.optString("message_id");
            Checks.checkExpressionValueIsNotNull(messageId, "jsonObject.optString(\"message_id\")");
            String messageText = jsonObject.optString("message");
            Checks.checkExpressionValueIsNotNull(messageText, "jsonObject.optString(\"message\")");
            String messageCustomType = jsonObject.optString("custom_type", "");
            Checks.checkExpressionValueIsNotNull(messageCustomType, "jsonObject.optString(\"custom_type\", \"\")");
            String messageData = jsonObject.optString("data", "");
            Checks.checkExpressionValueIsNotNull(messageData, "jsonObject.optString(\"data\", \"\")");
            ChatMessageInfo chatMessageInfo = new ChatMessageInfo(messageId, messageText, messageCustomType, messageData, msgSenderInfo);
            return new ChatNotificationModel(chatChannelInfo, chatMessageInfo);
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, is rethrown unchanged; the throw
            // statement never completes, because sneakyThrow always throws itself.
            throw sneakyThrow(thrown);
        }
    }

    public static final ChatNotificationModel mapToChatNotificationModel(IChatChannel channelInfo, IMessage message) {
        Checks.checkParameterIsNotNull(channelInfo, "channelInfo");
        Checks.checkParameterIsNotNull(message, "message");
        String channelId = channelInfo.getChannelUrl();
        String channelName = channelInfo.getChannelName();
        String channelCustomType = channelInfo.getChannelType();
        String channelCoverUrl = channelInfo.getChannelProfileUrl();
        ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelId, channelName, channelCustomType, channelCoverUrl);

        IChatUser sender = message.getSender();
        ChatSenderInfo msgSenderInfo;
        // Admin template messages get no sender even when getSender returns one.
        if (!(message instanceof IAdminTemplateMessage) && sender != null) {
            String senderId = sender.getUserId();
            String senderName = sender.getTeamName();
            String profilePicUrl = sender.getProfilePicUrl();
            String senderImageUrl = profilePicUrl == null ? "" : profilePicUrl;
            msgSenderInfo = new ChatSenderInfo(senderId, senderName, senderImageUrl);
        } else {
            msgSenderInfo = null;
        }

        long messageId = message.getMessageId();
        String text = message.getMessage();
        // Only the text gets a null fallback. Custom type and data are passed on as returned, and
        // ChatMessageInfo's null checks apply to them.
        if(text == null)
            text = "";
        String messageText = text;
        String messageCustomType = message.getCustomType();
        String messageData = message.getData();
        // The numeric id becomes its decimal string, so 1024 becomes "1024".
        ChatMessageInfo chatMessageInfo = new ChatMessageInfo(String.valueOf(messageId), messageText, messageCustomType, messageData, msgSenderInfo);
        return new ChatNotificationModel(chatChannelInfo, chatMessageInfo);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is while callers need not declare it.
        throw (T) thrown;
    }

}
