/*
 * Wraps a Sendbird UserMessage as the app's text chat message. The sender id, text, nickname,
 * request id and delivery state are copied out of it once, at construction. Afterwards this class
 * changes those values only through its setters, never by rereading the SDK object. The caller
 * passes in the resolved sender, an optional link preview and an optional replied-to message
 * instead of having them read from the SDK message.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.sendbird.android.UserMessage;

import kotlin.jvm.internal.Intrinsics;
import o.LinkPreview;

public class TextMessage extends BaseChatMessage implements ITextMessage {
    private LinkPreview linkPreview;
    private ReplyMessage parentMessage;
    private IChatUser sender;
    private String senderId;
    private String message;
    private String senderName;
    private String senderTeamName;
    /**
     * Assigned once from the SDK request id and, being final, it is the only field that no setter
     * can change.
     */
    private final String localId;
    /**
     * Starts from the SDK request state through MessageRequestStateKt. After that it changes only
     * through setMessageState, which rejects null.
     */
    private ChatMessageState messageState;

    @Override
    public LinkPreview getLinkPreview() {
        return linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public ReplyMessage getParentMessage() {
        return parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage replyMessage) {
        this.parentMessage = replyMessage;
    }

    @Override
    public IChatUser getSender() {
        return sender;
    }

    @Override
    public void setSender(IChatUser chatUser) {
        sender = chatUser;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderTeamName() {
        return senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        messageState = chatMessageState;
    }

    /**
     * linkPreview and replyMessage may be null, while userMessage and chatUser are required. Those
     * two are checked only after super has already received userMessage.
     */
    public TextMessage(UserMessage userMessage, IChatUser chatUser, LinkPreview linkPreview, ReplyMessage replyMessage) {
        super(userMessage);
        Intrinsics.checkNotNullParameter(userMessage, "userMessage");
        Intrinsics.checkNotNullParameter(chatUser, "messageSender");

        this.linkPreview = linkPreview;
        parentMessage = replyMessage;
        sender = chatUser;
        senderId = userMessage.getSender().getUserId();
        message = userMessage.getMessage();
        senderName = userMessage.getSender().getNickname();
        // The team name is filled with the same nickname as senderName, because no separate team
        // value is read from the SDK message here.
        senderTeamName = userMessage.getSender().getNickname();
        String requestId = userMessage.getRequestId();
        // A null request id throws here, so localId is never left unassigned.
        Intrinsics.checkNotNullExpressionValue(requestId, "userMessage.requestId");
        localId = requestId;
        UserMessage.RequestState state = userMessage.getRequestState();
        Intrinsics.checkNotNullExpressionValue(state, "userMessage.requestState");
        // SUCCEEDED becomes SENT and FAILED stays FAILED, while PENDING and NONE both become
        // PENDING.
        messageState = MessageRequestStateKt.getMessageState(userMessage, state);
    }

}
