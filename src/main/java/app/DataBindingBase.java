/*
 * Base binding of the reaction-bubble layout, holding only its bindable ChatReactionItemVM; the
 * layout's generated subclass implements setViewModel.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionItemVM;

/** The binding of a message's reaction bubble (adapter_chat_bubble_reaction_item): its view model. */
public abstract class DataBindingBase extends ViewDataBinding {
    @Bindable
    protected ChatReactionItemVM viewModel;

    protected DataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChatReactionItemVM viewModel);
}
