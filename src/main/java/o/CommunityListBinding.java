package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.R;
import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Binding of community_list, the chat tab's layout: its page model (variable 6) pages the list of
 * chats: the list asks the model's pagination listener for the next page while the model's
 * pagination is enabled. ChatListFragment sets up the list's adapters itself.
 */
public class CommunityListBinding extends SimpleLayoutBinding {
    private final PaginationRecyclerView chats;
    private final Observable.OnPropertyChangedCallback paginationChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };
    private ChatListVM viewModel;

    public CommunityListBinding(DataBindingComponent component, View root) {
        super(component, root, 6);
        chats = root.findViewById(R.id.rvChatGroups);
    }

    @Override
    protected void onVariable(Object value) {
        if (viewModel != null) viewModel.isPaginationEnabled().removeOnPropertyChangedCallback(paginationChanged);
        viewModel = (ChatListVM) value;
        if (viewModel != null) viewModel.isPaginationEnabled().addOnPropertyChangedCallback(paginationChanged);
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        PaginationRecyclerView.setPaginationListener(chats, viewModel != null ? viewModel.getPaginationListener() : null);
        PaginationRecyclerView.setPagination(chats, viewModel != null && viewModel.isPaginationEnabled().get());
    }
}
