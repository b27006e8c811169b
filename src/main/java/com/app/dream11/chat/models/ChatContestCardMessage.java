/*
 * A user-sent text message that also carries a contest card and a function mapping a card to an
 * Observable of DynamicContestChatCardQuery data; both are only stored and returned by getters.
 * Text, sender and reply handling come from TextMessage.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.UserMessage;

import common.ArgChecks;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
    private final ChatContestCard contestCard;
    private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;

    public ChatContestCardMessage(UserMessage userMessage, IChatUser sender, ReplyMessage replyMessage, ChatContestCard contestCard, Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
        // The sender and the function must be non-null, but contestCard is not checked, so
        // getContestCard can return null.
        super(userMessage, sender, null, replyMessage);
        ArgChecks.requireNotNull(userMessage, "message");
        ArgChecks.requireNotNull(sender, "sender");
        ArgChecks.requireNotNull(queryObservable, "queryObservable");
        this.contestCard = contestCard;
        this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>) (Function1) queryObservable;
    }

    @Override
    public ChatContestCard getContestCard() {
        return this.contestCard;
    }

    @Override
    public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
    }
}
