package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.R;
import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Binding of community_list, the chat tab's layout: its page model (variable 6) pages the list of
 * chats. ChatListFragment sets up the list's adapters itself.
 */
public class CommunityListBinding extends PagedListBinding<ChatListVM> {
    public CommunityListBinding(DataBindingComponent component, View root) {
        super(component, root, 6, R.id.rvChatGroups);
    }

    @Override
    protected ObservableBoolean paginationEnabled(ChatListVM viewModel) {
        return viewModel.isPaginationEnabled();
    }

    @Override
    protected PaginationRecyclerView.Listener paginationListener(ChatListVM viewModel) {
        return viewModel.getPaginationListener();
    }
}
