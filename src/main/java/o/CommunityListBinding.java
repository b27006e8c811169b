package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.R;
import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Binding of community_list, the chat tab's layout: its page model (variable 6) pages the list of
 * chats. ChatListFragment sets up the list's adapters itself. As the first commit's chat-list
 * binding does, the model's error state (a list that failed to load) takes the list's place and
 * its retry asks the model to load again; observing it also keeps the model's empty-state flag. The
 * create-group button shows while the model asks for it (the list has chats) and opens the chat menu.
 */
public class CommunityListBinding extends PagedListBinding<ChatListVM> {
    private final View list;
    private final LayoutChatWindowErrorStateBinding errorState;
    private final View createGroup;

    public CommunityListBinding(DataBindingComponent component, View root) {
        super(component, root, 6, R.id.rvChatGroups);
        list = root.findViewById(R.id.rvChatGroups);
        errorState = new LayoutChatWindowErrorStateBinding(component, root.findViewById(R.id.chatListErrorState));
        errorState.setClickListener(view -> {
            if (viewModel() != null) viewModel().onRetryClick();
        });
        createGroup = root.findViewById(R.id.chatListCreateGroup);
        createGroup.setOnClickListener(view -> {
            if (viewModel() != null) viewModel().getChatListFABClicked().invoke();
        });
    }

    @Override
    protected Observable[] watchedFlags(ChatListVM viewModel) {
        return new Observable[]{viewModel.isErrorStateToBeShown(), viewModel.isAddGroupButtonToBeShown()};
    }

    @Override
    protected ObservableBoolean paginationEnabled(ChatListVM viewModel) {
        return viewModel.isPaginationEnabled();
    }

    @Override
    protected PaginationRecyclerView.Listener paginationListener(ChatListVM viewModel) {
        return viewModel.getPaginationListener();
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        ChatListVM viewModel = viewModel();
        boolean error = viewModel != null && Boolean.TRUE.equals(viewModel.isErrorStateToBeShown().get());
        errorState.getRoot().setVisibility(error ? View.VISIBLE : View.GONE);
        list.setVisibility(error ? View.GONE : View.VISIBLE);
        boolean addGroup = viewModel != null && Boolean.TRUE.equals(viewModel.isAddGroupButtonToBeShown().get());
        createGroup.setVisibility(addGroup ? View.VISIBLE : View.GONE);
        errorState.executePendingBindings();
    }
}
