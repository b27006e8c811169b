/*
 * Gives PagedListBinding the two paging pieces it reads from the bound ChatReactionListingVM: the
 * observable flag that turns paging on or off, and the model's pagination listener.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.R;
import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Binding of fragment_chat_reaction_user_listing: the reaction users list fragment. Its page model
 * (variable 119) pages the list of users.
 */
public class FragmentChatReactionUserListingBinding extends PagedListBinding<ChatReactionListingVM> {
    public FragmentChatReactionUserListingBinding(DataBindingComponent component, View root) {
        // The base is given variable id 119 for the model and the rvUsers list as the view it
        // pages.
        super(component, root, 119, R.id.rvUsers);
    }

    @Override
    protected ObservableBoolean paginationEnabled(ChatReactionListingVM viewModel) {
        // Both hooks read straight from the model passed in; neither checks it for null.
        return viewModel.isPaginationEnabled();
    }

    @Override
    protected PaginationRecyclerView.Listener paginationListener(ChatReactionListingVM viewModel) {
        return viewModel.getPaginationListener();
    }
}
