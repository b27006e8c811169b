/*
 * Walks every message of every chat section and marks the attached dynamic contest card data as
 * stale when its match is not live. The returned Disposable belongs to the caller, who can dispose
 * it to cancel marking that has not run yet.
 */
package com.app.dream11.chat.helpers;

import androidx.databinding.ObservableList;

import com.app.dream11.chat.models.ChatMessageSectionKey;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;

import java.util.List;

import o.MessageSection;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import o.MatchStatusUtils;
import io.reactivex.Observable;
import o.Preconditions;
import io.reactivex.schedulers.Schedulers;
import o.Mapper;

public final class DynamicContestCardHelper {
    /**
     * Each call starts a new subscription. fromIterable completes after the last message, so
     * disposing only matters while marks are still queued on io.
     */
    public final Disposable updateCurrentContestJoinedCardData(ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>> listOfMessages) {
        Preconditions.checkNotNullParameter(listOfMessages, "listOfMessages");
        // Flattens every message of every section into one stream, read on the calling thread
        // (the main thread, which adds the window's messages); the stale marking runs on io.
        Disposable subscribe = Observable.fromIterable((Iterable) listOfMessages)
                .map((Function<MessageSection, List>) DynamicContestCardHelper::getSectionMessages)
                .flatMapIterable((Function<List, Iterable>) DynamicContestCardHelper::asIterable)
                .observeOn(Schedulers.io())
                .subscribe((Consumer<ChatMessageVM>) DynamicContestCardHelper::markContestCardStale);
        Preconditions.checkNotNullExpressionValue(subscribe, "fromIterable(listOfMessa\u2026      }\n                }");
        return subscribe;
    }

    private static final List getSectionMessages(MessageSection it) {
        Preconditions.checkNotNullParameter(it, "it");
        return it.getMessages();
    }

    /**
     * The list itself serves as the Iterable, so flatMapIterable emits the section's messages in
     * order.
     */
    private static final Iterable asIterable(List it) {
        Preconditions.checkNotNullParameter(it, "it");
        return it;
    }

    /**
     * Runs on an io thread once per message. Messages without a card and cards whose match status
     * is live are left untouched, and every other card is marked stale.
     */
    private static final void markContestCardStale(ChatMessageVM it) {
        DynamicChatContestCardVM chatDynamicContestCard = it.getChatDynamicContestCard();
        if (chatDynamicContestCard != null && !MatchStatusUtils.isLive(chatDynamicContestCard.getMatchStatus())) {
            chatDynamicContestCard.markDataAsStale();
        }
    }
}
