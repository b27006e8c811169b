package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.UserMessage;

import common.ArgChecks;
import common.QueryObservable;
import common.QueryResult;

public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
    private final ChatContestCard contestCard;
    private final QueryObservable<ChatContestCard, QueryResult<DynamicContestChatCardQuery.Data>> queryObservable;

    public ChatContestCardMessage(UserMessage userMessage, IChatUser sender, ReplyMessage replyMessage, ChatContestCard contestCard, QueryObservable<? super ChatContestCard, ? extends QueryResult<DynamicContestChatCardQuery.Data>> queryObservable) {
        super(userMessage, sender, null, replyMessage);
        ArgChecks.requireNotNull(userMessage, "message");
        ArgChecks.requireNotNull(sender, "sender");
        ArgChecks.requireNotNull(queryObservable, "queryObservable");
        this.contestCard = contestCard;
        this.queryObservable = (QueryObservable<ChatContestCard, QueryResult<DynamicContestChatCardQuery.Data>>) (QueryObservable) queryObservable;
    }

    @Override
    public ChatContestCard getContestCard() {
        return this.contestCard;
    }

    @Override
    public QueryObservable<ChatContestCard, QueryResult<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
    }
}
