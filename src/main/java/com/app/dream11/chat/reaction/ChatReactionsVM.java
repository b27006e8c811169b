/*
 * Reaction summary shown under a chat message. setList turns ChatReactionData into one item per
 * reaction key and sums a total count across keys. That count observable feeds two derived fields,
 * a capped display text and a visibility flag, so setting count updates both. Items go into a
 * DiffList that uses ChatReactionItemDiff, which matches rows by key and rebinds them when the
 * drawable or self flag changes. Every item is bound to the same layout.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.DiffUtil;

import com.app.dream11.chat.ChatFeatureContantsKt;
import com.app.dream11.ui.databinding.RxObservableField;
import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import o.DiffList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.ReactionEvent2;

public final class ChatReactionsVM extends BaseObservable {
    private final IReactionListener handler;
    private ChatReactionData reactionData;
    /**
     * Total number of reactions, meaning the sum of user-id list sizes across all keys, not the
     * number of keys.
     */
    private final RxObservableField<Integer> count;
    private final RxObservableField<String> countText;
    private final RxObservableField<Boolean> countVisibility;
    private final DiffUtil.ItemCallback<ChatReactionItemVM> diff;
    private final DiffList<ChatReactionItemVM> reactions;
    private final ItemBinding<Object> itemBinding;

    public final IReactionListener getHandler() {
        return this.handler;
    }

    public final ChatReactionData getReactionData() {
        return this.reactionData;
    }

    public final void setReactionData(ChatReactionData chatReactionData) {
        this.reactionData = chatReactionData;
    }

    public final RxObservableField<Integer> getCount() {
        return this.count;
    }

    public final RxObservableField<String> getCountText() {
        return this.countText;
    }

    public final RxObservableField<Boolean> getCountVisibility() {
        return this.countVisibility;
    }

    public final DiffUtil.ItemCallback<ChatReactionItemVM> getDiff() {
        return this.diff;
    }

    public final DiffList<ChatReactionItemVM> getReactions() {
        return this.reactions;
    }

    public ChatReactionsVM(IReactionListener iReactionListener) {
        this.handler = iReactionListener;
        this.count = new RxObservableField<>(0);
        // countText and countVisibility are derived by mapping count's observable and are not set
        // directly.
        this.countText = new RxObservableField<>(getCount().asObservable().map(ChatReactionsVM::toCountText), null, 2, null);
        this.countVisibility = new RxObservableField<>(getCount().asObservable().map(ChatReactionsVM::isCountVisible), null, 2, null);
        this.diff = new ChatReactionItemDiff();
        this.reactions = new DiffList<>(this.diff);
        ItemBinding<Object> of = ItemBinding.of(ChatReactionsVM::bindReactionItem);
        Intrinsics.checkNotNullExpressionValue(of, "of<Any> { itemBinding, _…bble_reaction_item)\n    }");
        this.itemBinding = of;
    }

    /**
     * Example: 5 gives "5", 99 gives "99" and 100 gives "99+".
     */
    private static final String toCountText(Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.intValue() > 99) {
            return "99+";
        }
        return String.valueOf(it.intValue());
    }

    /**
     * Visible only above one. A count of 1 hides the number, while 2 shows it.
     */
    private static final Boolean isCountVisible(Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it.intValue() > 1);
    }

    /**
     * Each call replaces the stored data and rebuilds the whole item list, and the DiffList works
     * out which rows actually changed.
     */
    public final void setList(ChatReactionData chatReactionData) {
        Intrinsics.checkNotNullParameter(chatReactionData, "reactionData");
        this.reactionData = chatReactionData;
        Collection collection = (Collection) new ArrayList();
        int totalCount = 0;
        int index = 0;
        for (Object item : chatReactionData.getReactionModelList()) {
            ChatReactionModel chatReactionModel = (ChatReactionModel) item;
            // Example: two keys with 3 and 1 user ids give totalCount 4 and two items.
            totalCount += chatReactionModel.getUserIds().size();
            String currentUserId = chatReactionData.getCurrentUserId();
            boolean isSelf = false;
            // With no current user id, every item is marked as not the user's own reaction.
            if (currentUserId != null) {
                isSelf = chatReactionModel.getUserIds().contains(currentUserId);
            }
            collection.add(getChatReactionItemVM(index, chatReactionModel.getKey(), isSelf));
            index++;
        }
        this.count.set(Integer.valueOf(totalCount));
        // count is updated before the list is submitted. The DiffList matches items by key through
        // ChatReactionItemDiff.
        this.reactions.submitList((List) collection);
    }

    private final ChatReactionItemVM getChatReactionItemVM(int index, String key, boolean isSelf) {
        // A key missing from the reaction map falls back to a placeholder circle drawable instead
        // of failing.
        Number number = (Number) ChatFeatureContantsKt.getChatReactionMap().get(key);
        ChatReactionItemVM chatReactionItemVM = new ChatReactionItemVM(new ReactionEvent2(index, "", "", key, number != null ? number.intValue() : R.drawable.drawable_reaction_place_holder_circle), this.handler);
        chatReactionItemVM.isSelfReaction().set(isSelf);
        return chatReactionItemVM;
    }

    public final ItemBinding<Object> getItemBinding() {
        return this.itemBinding;
    }

    /**
     * Position and item are ignored, so every item gets the same binding variable and layout.
     */
    private static final void bindReactionItem(ItemBinding itemBinding, int position, Object item) {
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        itemBinding.set(62, 2131558456);
    }
}
