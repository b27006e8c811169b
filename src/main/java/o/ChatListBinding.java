package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The chat tab's views (community_list): the create-group button, the error state include, the
 * swipe-to-refresh layout and the paged list of chats; the chat list's page model is its variable.
 */
public abstract class ChatListBinding extends ViewDataBinding {
    public final FloatingActionButton mCreateGroupButton;
    public final LayoutChatWindowErrorStateBinding mErrorStateBinding;
    public final CustomSwipeToRefresh mRefreshLayout;
    public final PaginationRecyclerView mChatList;
    @Bindable
    protected ChatListVM mViewModel;

    protected ChatListBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton createGroupButton,
            LayoutChatWindowErrorStateBinding errorStateBinding, CustomSwipeToRefresh refreshLayout, PaginationRecyclerView chatList) {
        super(bindingComponent, root, localFieldCount);
        this.mCreateGroupButton = createGroupButton;
        this.mErrorStateBinding = errorStateBinding;
        this.mRefreshLayout = refreshLayout;
        this.mChatList = chatList;
    }

    public abstract void setViewModel(ChatListVM viewModel);
}
