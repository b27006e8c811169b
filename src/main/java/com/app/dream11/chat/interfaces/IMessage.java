/*
 * Every message interface here builds on this one: text, file (and through it GIF or sticker),
 * admin, template and unsupported messages all extend it. It holds both the raw fields and what
 * the window shows.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.sendbird.android.BaseMessage;

import o.LinkPreview;

/** One chat message of any kind, wrapping the chat service's message it was built from. */
public interface IMessage {
    /**
     * The timestamp as text for display, kept apart from the numeric one below.
     */
    String getReadableTimestamp();

    void setReadableTimestamp(String readableTimestamp);

    long getMessageTimestamp();

    void setMessageTimestamp(long messageTimestamp);

    long getMessageId();

    void setMessageId(long messageId);

    String getCustomType();

    void setCustomType(String customType);

    String getData();

    void setData(String data);

    /**
     * The quoted parent when this message is a reply.
     */
    ReplyMessage getParentMessage();

    void setParentMessage(ReplyMessage parentMessage);

    /**
     * The presenter applies reaction events to this message, then reads reactions back from it.
     */
    BaseMessage getSendbirdBaseMessage();

    void setSendbirdBaseMessage(BaseMessage baseMessage);

    ReplyMessage convertToReplyMessage();

    /**
     * Callers pass the message's own sendbirdBaseMessage and treat a null result as no reactions.
     */
    ChatReactionData getReactionData(BaseMessage baseMessage);

    String getMessage();

    void setMessage(String message);

    String getSenderName();

    void setSenderName(String senderName);

    String getSenderId();

    void setSenderId(String senderId);

    String getSenderTeamName();

    void setSenderTeamName(String senderTeamName);

    /**
     * Read-only, unlike the other identifiers.
     */
    String getLocalId();

    IChatUser getSender();

    void setSender(IChatUser sender);

    LinkPreview getLinkPreview();

    void setLinkPreview(LinkPreview linkPreview);

    ChatMessageState getMessageState();

    void setMessageState(ChatMessageState messageState);
}
