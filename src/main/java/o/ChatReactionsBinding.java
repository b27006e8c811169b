/*
 * Abstract data-binding base for a message's reactions: a recycler of reactions and a count text,
 * bound from a ChatReactionsVM through setVm.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/** Base binding of layout_chat_message_reactions: a message's reaction strip and its count. */
public abstract class ChatReactionsBinding extends ViewDataBinding {
    public final DreamRecyclerView rvReactions;
    public final D11TextView tvCount;
    @Bindable
    protected ChatReactionsVM mVm;

    protected ChatReactionsBinding(Object bindingComponent, View root, int localFieldCount, DreamRecyclerView rvReactions, D11TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.rvReactions = rvReactions;
        this.tvCount = tvCount;
    }

    public abstract void setVm(ChatReactionsVM vm);
}
