/*
 * Models an admin message that carries an automatic contest card. It bundles the SendBird message
 * with its template, the contest card, a push flag, and a function that turns a contest card into
 * an Observable of DynamicContestChatCardQuery data. The function is only stored and handed out by
 * getQueryObservable; this class never calls it. Text is copied from the admin message once at
 * construction, the sender fields start null until their setters run, and
 * isAutomaticContestAdminMessage returns true for every instance.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAutomaticContestCard;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.AdminMessage;

import common.ArgChecks;
import o.LinkPreview;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

public final class ChatAutomaticContestCard extends BaseChatMessage implements IAutomaticContestCard {
    private final AdminMessageTemplate adminMessageTemplateMessage;
    private final ChatContestCard contestCard;
    /**
     * Supplied by the creator and never invoked here, so the query it builds runs only when a
     * caller applies it and subscribes.
     */
    private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;
    private final boolean shouldShowPush;
    private String message;
    /**
     * Always the empty string; this model has no locally generated id.
     */
    private final String localId = "";
    /**
     * Starts as SENT; setMessageState rejects null, so getMessageState never returns null.
     */
    private ChatMessageState messageState = ChatMessageState.SENT;
    private IChatUser sender;
    private LinkPreview linkPreview;
    private String senderName;
    private String senderId;
    private String senderTeamName;

    public ChatAutomaticContestCard(AdminMessage adminMessage, AdminMessageTemplate adminMessageTemplate, boolean shouldShowPush, ChatContestCard contestCard, Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
        super(adminMessage);
        ArgChecks.requireNotNull(adminMessage, "message");
        ArgChecks.requireNotNull(adminMessageTemplate, "adminMessageTemplateMessage");
        ArgChecks.requireNotNull(contestCard, "contestCard");
        ArgChecks.requireNotNull(queryObservable, "queryObservable");
        this.adminMessageTemplateMessage = adminMessageTemplate;
        this.shouldShowPush = shouldShowPush;
        this.contestCard = contestCard;
        // The cast only drops the wildcard bounds so the field matches the exact type
        // getQueryObservable returns; the function object is kept as given.
        this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>) (Function1) queryObservable;
        // The text is copied once; later changes go through setMessage and do not touch the stored
        // SendBird message.
        this.message = adminMessage.getMessage();
    }

    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return this.adminMessageTemplateMessage;
    }

    @Override
    public ChatContestCard getContestCard() {
        return this.contestCard;
    }

    @Override
    public boolean getShouldShowPush() {
        return this.shouldShowPush;
    }

    @Override
    public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
    }

    @Override
    public boolean isAutomaticContestAdminMessage() {
        return true;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return this.senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getSenderTeamName() {
        return this.senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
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
    public void setSender(IChatUser sender) {
        this.sender = sender;
    }

    @Override
    public LinkPreview getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        ArgChecks.requireNotNull(messageState, "<set-?>");
        this.messageState = messageState;
    }
}
