/*
 * Adapts an incoming Sendbird AdminMessage into the app's chat message model, pairing it with an
 * AdminMessageTemplate and two display flags. The text is copied out of the AdminMessage once, the
 * state starts as SENT, and the sender fields stay null until a caller fills them through the
 * setters. The four-argument constructor does the work; the six-argument one only applies a
 * default.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;

import shared.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.LinkPreview;

public final class ChatTemplateAdminMessage extends BaseChatMessage implements IAdminTemplateMessage {
    private final boolean shouldShowPush;
    private final boolean isAutomaticContestAdminMessage;
    private final AdminMessageTemplate adminMessageTemplateMessage;
    private String message;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private final String localId;
    /**
     * Null until setSender is called; the constructor does not derive it from the AdminMessage.
     */
    private IChatUser sender;
    private LinkPreview linkPreview;
    private ChatMessageState messageState;

    /**
     * Bit 8 of i marks the fourth argument as omitted: with i = 8 the flag becomes false whatever
     * was passed, with i = 0 the passed value is kept; the marker argument is not read.
     */
    public ChatTemplateAdminMessage(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush, boolean isAutomaticContestAdminMessage, int i, DefaultConstructorMarker constructorMarker) {
        this(message, adminMessageTemplateMessage, shouldShowPush, (i & 8) != 0 ? false : isAutomaticContestAdminMessage);
    }

    public ChatTemplateAdminMessage(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush, boolean isAutomaticContestAdminMessage) {
        super((BaseMessage) message);
        Checks.checkNotNullParameter(message, "message");
        Checks.checkNotNullParameter(adminMessageTemplateMessage, "adminMessageTemplateMessage");


        this.adminMessageTemplateMessage = adminMessageTemplateMessage;
        this.shouldShowPush = shouldShowPush;
        this.isAutomaticContestAdminMessage = isAutomaticContestAdminMessage;
        // Copied once here, so setMessage later changes only this object's text and not the
        // AdminMessage.
        this.message = message.getMessage();
        // The local id is final and set to the same empty value for every admin message.
        this.localId = "";
        // Admin messages start as SENT; setMessageState is the only way to change this.
        this.messageState = ChatMessageState.SENT;
    }

    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return this.adminMessageTemplateMessage;
    }

    @Override
    public boolean getShouldShowPush() {
        return this.shouldShowPush;
    }

    @Override
    public boolean isAutomaticContestAdminMessage() {
        return this.isAutomaticContestAdminMessage;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String str) {
        this.message = str;
    }

    @Override
    public String getSenderName() {
        return this.senderName;
    }

    @Override
    public void setSenderName(String str) {
        this.senderName = str;
    }

    @Override
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String str) {
        this.senderId = str;
    }

    @Override
    public String getSenderTeamName() {
        return this.senderTeamName;
    }

    @Override
    public void setSenderTeamName(String str) {
        this.senderTeamName = str;
    }

    @Override
    public String getLocalId() {
        return this.localId;
    }

    @Override
    public IChatUser getSender() {
        return this.sender;
    }

    @Override
    public void setSender(IChatUser iChatUser) {
        this.sender = iChatUser;
    }


    @Override public LinkPreview getLinkPreview() {
        return this.linkPreview;
    }

    @Override public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        // A null state is rejected here, keeping messageState non-null for getMessageState
        // callers.
        Checks.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }
}
