/*
 * DiffUtil callback for reaction bubbles. Items are matched by reaction key, and they count as
 * unchanged when their drawable resource id and self-reaction flag both match. Both methods read
 * the current value of each item's observable fields. An item whose reaction is null is therefore
 * compared through a null key or a null resource id instead of throwing.
 */
package com.app.dream11.chat.reaction;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import o.ReactionEvent2;

public final class ChatReactionItemDiff extends DiffUtil.ItemCallback<ChatReactionItemVM> {
    /**
     * Package-private, so it is created from within this package, as ChatReactionsVM does.
     */
    ChatReactionItemDiff() {
    }

    /**
     * Two items that both hold null reactions count as the same item, because null keys compare
     * equal.
     */
    @Override
    public boolean areItemsTheSame(ChatReactionItemVM oldItem, ChatReactionItemVM newItem) {
        String oldKey;
        String newKey;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        ReactionEvent2 oldReaction = oldItem.getReaction().get();
        String otherKey = null;
        if (oldReaction != null) {
            oldKey = oldReaction.getKey();
        } else {
            oldKey = null;
        }
        ReactionEvent2 newReaction = newItem.getReaction().get();
        if (newReaction != null) {
            newKey = newReaction.getKey();
        } else {
            newKey = null;
        }
        // otherKey takes newKey only when newKey is non-null and otherwise stays null, so the
        // comparison gives the same result as comparing oldKey with newKey directly.
        if (newKey != null) {
            otherKey = newKey;
        }
        return Intrinsics.areEqual((Object) oldKey, (Object) otherKey);
    }

    @Override
    public boolean areContentsTheSame(ChatReactionItemVM oldItem, ChatReactionItemVM newItem) {
        Integer oldResId;
        Integer newResId;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        ReactionEvent2 oldReaction = oldItem.getReaction().get();
        if (oldReaction != null) {
            oldResId = Integer.valueOf(oldReaction.getResId());
        } else {
            oldResId = null;
        }
        ReactionEvent2 newReaction = newItem.getReaction().get();
        if (newReaction != null) {
            newResId = Integer.valueOf(newReaction.getResId());
        } else {
            newResId = null;
        }
        // Example: the same resId on both items, but isSelfReaction going from false to true,
        // returns false, so that row is rebound.
        if (!Intrinsics.areEqual(oldResId, newResId) || oldItem.isSelfReaction().get() != newItem.isSelfReaction().get()) {
            return false;
        }
        return true;
    }
}
