/*
 * Bindable state for one reaction bubble: the reaction shown, whether the current user made it,
 * and the listener for its interactions. ChatReactionItemDiff reads both observable fields when it
 * compares lists.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import o.ReactionEvent2;

public final class ChatReactionItemVM extends BaseObservable {
    private final IReactionListener handler;
    private final ObservableBoolean isSelfReaction;
    private final ObservableField<ReactionEvent2> reaction;

    public final IReactionListener getHandler() {
        return this.handler;
    }

    public final ObservableBoolean isSelfReaction() {
        return this.isSelfReaction;
    }

    public final ObservableField<ReactionEvent2> getReaction() {
        return this.reaction;
    }

    public ChatReactionItemVM(ReactionEvent2 reactionEvent2, IReactionListener iReactionListener) {
        super();
        Intrinsics.checkNotNullParameter(reactionEvent2, "reaction");

        this.handler = iReactionListener;
        // Starts false, and ChatReactionsVM sets it after construction. handler may be null,
        // unlike reaction, which is checked.
        this.isSelfReaction = new ObservableBoolean(false);
        this.reaction = new ObservableField<>(reactionEvent2);
    }

}
