/*
 * Binds a chat-list screen to a ChatListVM: a create-group button, a swipe-to-refresh layout, a
 * paginated list, a loading shimmer and an error panel with a retry action. setViewModel and the
 * seven slots handled by onFieldChange (0 the view model, 1 to 6 its fields) each set one dirty
 * bit, and bit 0x80 means a full invalidation. executeBindings snapshots the bits, re-reads only
 * the values whose mask is hit, re-registers the fields it read, updates the matching views and
 * then runs the two included bindings. Retry clicks from the error panel reach the view model
 * through onCallbackClick.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CommunityListBindingImpl extends ChatListBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LayoutChatListShimmerBinding mShimmerBinding;
    @NonNull
    private final FrameLayout mboundView2;
    private final View.OnClickListener mClickCallback;
    
    static {
        // Seven bound entries in all: the root (index 0) includes the shimmer layout as entry 5,
        // and the FrameLayout at index 2 includes the error-state layout as entry 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] { "layout_chat_list_shimmer" }, new int[] { 5 }, new int[] { 2131558810 });
        sIncludes.setIncludes(2, new String[] { "layout_chat_window_error_state" }, new int[] { 6 }, new int[] { 2131558817 });
        sViewsWithIds = null;
    }
    
    public CommunityListBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Entries: 0 root FrameLayout, 1 refresh layout, 2 error container, 3 list, 4 button, 5
        // shimmer binding, 6 error binding.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, CommunityListBindingImpl.sIncludes, CommunityListBindingImpl.sViewsWithIds));
    }
    
    private CommunityListBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange.
        super(dataBindingComponent, view, 7, (FloatingActionButton)array[4], (LayoutChatWindowErrorStateBinding)array[6], (CustomSwipeToRefresh)array[1], (PaginationRecyclerView)array[3]);
        this.mDirtyFlags = -1L;
        // Unlike the other mapped views, the create-group button keeps a tag, "CreateGroup",
        // instead of having it cleared.
        this.mCreateGroupButton.setTag((Object)"CreateGroup");
        // Registering the included bindings as contained routes their rebind requests through this
        // binding.
        this.setContainedBinding(this.mErrorStateBinding);
        this.mShimmerBinding = (LayoutChatListShimmerBinding)array[5];
        this.setContainedBinding(this.mShimmerBinding);
        ((FrameLayout)array[0]).setTag((Object)null);
        this.mboundView2 = (FrameLayout)array[2];
        this.mboundView2.setTag((Object)null);
        this.mRefreshLayout.setTag((Object)null);
        this.mChatList.setTag((Object)null);
        this.setRootTag(view);
        // The retry callback uses id 1. onCallbackClick ignores the id because this is the only callback.
        this.mClickCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the invalidate-all bit; every mask in executeBindings includes it, so the
            // next pass recomputes every value.
            this.mDirtyFlags = 128L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately.
        this.mShimmerBinding.invalidateAll();
        this.mErrorStateBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in either included binding also counts, because executeBindings flushes
        // them.
        if (this.mShimmerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mErrorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 6 is the view-model variable id; other ids are refused with false.
        if (6 == n) {
            this.setViewModel((ChatListVM)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setViewModel(@Nullable final ChatListVM mViewModel) {
        // Registers the view model in slot 0, replacing any earlier one there, so its change
        // notifications reach onChangeViewModel.
        this.updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mShimmerBinding.setLifecycleOwner(lifecycleOwner);
        this.mErrorStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot given to updateRegistration and n2 the changed property id: slot 0 view
        // model, 1 loading, 2 state, 3 error, 4 pagination, 5 add-group button, 6 swipe refresh.
        switch (n) {
            default: {
                return false;
            }
            case 6: {
                return this.onChangeViewModelShowSwipeToRefresh(n2);
            }
            case 5: {
                return this.onChangeViewModelAddGroupButton(n2);
            }
            case 4: {
                return this.onChangeViewModelPaginationEnabled(n2);
            }
            case 3: {
                return this.onChangeViewModelErrorState(n2);
            }
            case 2: {
                return this.onChangeViewModelState(n2);
            }
            case 1: {
                return this.onChangeViewModelLoadingState(n2);
            }
            case 0: {
                return this.onChangeViewModel(n2);
            }
        }
    }
    
    private boolean onChangeViewModel(final int n) {
        // Only property id 0, a change of the whole object, dirties the slot; any other id returns
        // false and schedules no rebind. The handlers below follow the same rule with bits 0x2,
        // 0x4, 0x8, 0x10, 0x20 and 0x40.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelLoadingState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelErrorState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelPaginationEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelAddGroupButton(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelShowSwipeToRefresh(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock so notifications arriving during the view
            // updates are kept for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatListVM mViewModel = this.mViewModel;
        boolean chatListVisible = false;
        Function0<Unit> chatListFABClicked;
        Function0<Unit> pullToRefresh;
        Boolean errorStateValue;
        Boolean addGroupButtonValue;
        Boolean loadingStateValue;
        PaginationRecyclerView.Listener paginationListener;
        boolean showSwipeToRefreshValue;
        boolean contentVisible;
        boolean paginationEnabledValue;
        // 0xFB covers every bit up to 0x80 except 0x4; each section below tests its own bit
        // together with 0x1 (view model replaced) and 0x80 (invalidate all), for example 0x83 for
        // loading.
        if ((mDirtyFlags & 0xFBL) != 0L) {
            if ((mDirtyFlags & 0x83L) != 0x0L) {
                ObservableField isLoadingStateToBeShown;
                if (mViewModel != null) {
                    isLoadingStateToBeShown = mViewModel.isLoadingStateToBeShown();
                }
                else {
                    isLoadingStateToBeShown = null;
                }
                // Re-registering on each read moves slot 1's listener to the current view model's
                // field, or drops it when the field is null.
                this.updateRegistration(1, isLoadingStateToBeShown);
                if (isLoadingStateToBeShown != null) {
                    loadingStateValue = (Boolean)isLoadingStateToBeShown.get();
                }
                else {
                    loadingStateValue = null;
                }
                // safeUnbox turns null into false, so the error container is shown unless loading
                // is TRUE.
                contentVisible = !ViewDataBinding.safeUnbox(loadingStateValue);
            }
            else {
                loadingStateValue = null;
                contentVisible = false;
            }
            if ((mDirtyFlags & 0x89L) != 0x0L) {
                ObservableField isErrorStateToBeShown;
                if (mViewModel != null) {
                    isErrorStateToBeShown = mViewModel.isErrorStateToBeShown();
                }
                else {
                    isErrorStateToBeShown = null;
                }
                this.updateRegistration(3, isErrorStateToBeShown);
                if (isErrorStateToBeShown != null) {
                    errorStateValue = (Boolean)isErrorStateToBeShown.get();
                }
                else {
                    errorStateValue = null;
                }
                // The chat list is likewise shown unless the error flag is TRUE.
                chatListVisible = !ViewDataBinding.safeUnbox(errorStateValue);
            }
            else {
                errorStateValue = null;
                chatListVisible = false;
            }
            if ((mDirtyFlags & 0x91L) != 0x0L) {
                ObservableBoolean isPaginationEnabled;
                if (mViewModel != null) {
                    isPaginationEnabled = mViewModel.isPaginationEnabled();
                }
                else {
                    isPaginationEnabled = null;
                }
                this.updateRegistration(4, isPaginationEnabled);
                if (isPaginationEnabled != null) {
                    paginationEnabledValue = isPaginationEnabled.get();
                }
                else {
                    paginationEnabledValue = false;
                }
            }
            else {
                paginationEnabledValue = false;
            }
            // Listeners are read only when the view model is replaced or all is invalidated; with
            // no view model all three are null and are passed to the views as null.
            if ((mDirtyFlags & 0x81L) != 0x0L && mViewModel != null) {
                paginationListener = mViewModel.getPaginationListener();
                pullToRefresh = mViewModel.getPullToRefresh();
                chatListFABClicked = mViewModel.getChatListFABClicked();
            }
            else {
                paginationListener = null;
                pullToRefresh = null;
                chatListFABClicked = null;
            }
            if ((mDirtyFlags & 0xA1L) != 0x0L) {
                ObservableField isAddGroupButtonToBeShown;
                if (mViewModel != null) {
                    isAddGroupButtonToBeShown = mViewModel.isAddGroupButtonToBeShown();
                }
                else {
                    isAddGroupButtonToBeShown = null;
                }
                this.updateRegistration(5, isAddGroupButtonToBeShown);
                if (isAddGroupButtonToBeShown != null) {
                    addGroupButtonValue = (Boolean)isAddGroupButtonToBeShown.get();
                }
                else {
                    addGroupButtonValue = null;
                }
            }
            else {
                addGroupButtonValue = null;
            }
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                final ObservableBoolean showSwipeToRefresh = mViewModel != null ? mViewModel.getShowSwipeToRefresh() : null;
                this.updateRegistration(6, showSwipeToRefresh);
                if (showSwipeToRefresh != null) {
                    showSwipeToRefreshValue = showSwipeToRefresh.get();
                }
                else {
                    showSwipeToRefreshValue = false;
                }
            }
            else {
                showSwipeToRefreshValue = false;
            }
        }
        else {
            chatListFABClicked = null;
            pullToRefresh = null;
            errorStateValue = null;
            addGroupButtonValue = null;
            loadingStateValue = null;
            paginationListener = null;
            showSwipeToRefreshValue = false;
            contentVisible = false;
            paginationEnabledValue = false;
        }
        // The button's visibility follows the Boolean exactly as read, which may be null.
        if ((mDirtyFlags & 0xA1L) != 0x0L) {
            VisibilityBindingAdapters.setVisible(this.mCreateGroupButton, addGroupButtonValue);
        }
        if ((mDirtyFlags & 0x81L) != 0x0L) {
            BindingUtils.setOnClick(this.mCreateGroupButton, chatListFABClicked);
            BindingUtils.setOnRefresh(this.mRefreshLayout, pullToRefresh);
            PaginationRecyclerView.setPaginationListener(this.mChatList, paginationListener);
        }
        // The error panel and the list are set together: error TRUE passes TRUE for the panel's
        // root and FALSE for the list.
        if ((0x89L & mDirtyFlags) != 0x0L) {
            VisibilityBindingAdapters.setVisible(this.mErrorStateBinding.getRoot(), errorStateValue);
            VisibilityBindingAdapters.setVisible(this.mChatList, Boolean.valueOf(chatListVisible));
        }
        // The retry callback is final, so it is handed over only on a full invalidation, such as
        // the first pass after construction.
        if ((0x80L & mDirtyFlags) != 0x0L) {
            this.mErrorStateBinding.setClickListener(this.mClickCallback);
        }
        // Example: loading TRUE passes TRUE to the shimmer and FALSE for the container at index 2;
        // loading null passes null and TRUE.
        if ((mDirtyFlags & 0x83L) != 0x0L) {
            this.mShimmerBinding.setLoading(loadingStateValue);
            VisibilityBindingAdapters.setVisible(this.mboundView2, Boolean.valueOf(contentVisible));
        }
        if ((0xC1L & mDirtyFlags) != 0x0L) {
            // Refreshing is false when there is no view model or no field.
            BindingUtils.setRefreshing(this.mRefreshLayout, showSwipeToRefreshValue);
        }
        if ((mDirtyFlags & 0x91L) != 0x0L) {
            PaginationRecyclerView.setPagination(this.mChatList, paginationEnabledValue);
        }
        // The included bindings run last in the same pass, so the values handed to them above, the
        // loading flag and the click callback, are applied now.
        this.executeBindingsOn(this.mShimmerBinding);
        this.executeBindingsOn(this.mErrorStateBinding);
    }
    
    @Override
    public final void onCallbackClick(final int n, final View view) {
        // The field is read once into a local; with no view model the click is dropped.
        final ChatListVM mViewModel = this.mViewModel;
        final boolean b = mViewModel != null;
        if (b) {
            mViewModel.onRetryClick();
        }
    }
}
