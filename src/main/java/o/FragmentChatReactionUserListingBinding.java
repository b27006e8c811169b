package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.R;
import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Binding of fragment_chat_reaction_user_listing: the reaction users list fragment. Its page model
 * (variable 119) pages the list: the list asks the model's pagination listener for the next page
 * while the model's pagination is enabled.
 */
public class FragmentChatReactionUserListingBinding extends SimpleLayoutBinding {
    private final PaginationRecyclerView users;
    private final Observable.OnPropertyChangedCallback paginationChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };
    private ChatReactionListingVM viewModel;

    public FragmentChatReactionUserListingBinding(DataBindingComponent component, View root) {
        super(component, root, 119);
        users = root.findViewById(R.id.rvUsers);
    }

    @Override
    protected void onVariable(Object value) {
        if (viewModel != null) viewModel.isPaginationEnabled().removeOnPropertyChangedCallback(paginationChanged);
        viewModel = (ChatReactionListingVM) value;
        if (viewModel != null) viewModel.isPaginationEnabled().addOnPropertyChangedCallback(paginationChanged);
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        PaginationRecyclerView.setPaginationListener(users, viewModel != null ? viewModel.getPaginationListener() : null);
        PaginationRecyclerView.setPagination(users, viewModel != null && viewModel.isPaginationEnabled().get());
    }
}
