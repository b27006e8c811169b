/*
 * Data-binding glue between a BaseChatWindowVM and the chat window layout. It holds the layout's
 * views and three included child bindings: an error-state panel and two pagination loaders.
 * Setting the view model, or a change in any observable it registers, ORs a bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads only the view-model values whose bit group is set, re-registers observable fields, and
 * writes the values into views and child bindings. It then runs the children's own bindings.
 * Clicks from the listener handed to the error-state binding return through onCallbackClick to the
 * view model.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatWindowBinding extends FragmentChatWindowBinding implements ClickCallback.Listener {

    /**
     * Include map shared by every instance, built once in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are mapped by id; views are found only through binding tags and the
     * include map.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Card view from binding slot 1, whose visibility follows the view model's showUnreadCount.
     */
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Included error-state layout at slot 7; lifecycle owner, invalidation, pending checks and
     * binding passes are all forwarded to it from this binding.
     */
    private final LayoutChatWindowErrorStateBinding errorStateBinding;
    /**
     * Single listener created with source id 1; it is given to the error-state binding and sends
     * clicks to onCallbackClick.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Pending-update bit set. Bits 1 to 64 follow registration slots 0 to 6, bits 128 to 1024
     * follow single view-model properties, and 2048 means a full refresh. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root, includes the pagination layout twice, bound at slots 8 and 9 of the
        // 10-slot array.
        sIncludes.setIncludes(0, new String[]{"layout_pagination_binding_view", "layout_pagination_binding_view"}, new int[]{8, 9}, new int[]{2131558835, 2131558835});
        // Slot 4, a FrameLayout, includes the error-state layout at slot 7.
        sIncludes.setIncludes(4, new String[]{"layout_chat_window_error_state"}, new int[]{7}, new int[]{2131558817});
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is handled, the same id setViewModel announces through
        // notifyPropertyChanged. Other ids return false so the caller knows nothing was set. A
        // value of another type makes the cast throw ClassCastException.
        if (9 != variableId) {
            return false;
        }
        setViewModel((BaseChatWindowVM) variable);
        return true;
    }


    @Override
    public void setViewModel(BaseChatWindowVM viewModel) {
        // Registers the model at slot 5 so its property changes reach onViewModelFieldChanged.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every value mask of executeBindings, so a new model causes every
            // derived value to be re-read.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        // Schedules a later binding pass rather than updating views now.
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child bindings get the same owner so anything lifecycle-aware they observe follows
        // this owner's lifecycle.
        this.errorStateBinding.setLifecycleOwner(lifecycleOwner);
        this.paginationLoaderSecondary.setLifecycleOwner(lifecycleOwner);
        this.paginationLoader.setLifecycleOwner(lifecycleOwner);
    }

    public ChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 10-slot array; the private constructor then
        // takes views and child bindings from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChatWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable registration slots, matching cases 0 to 6 of
        // onFieldChange.
        super(bindingComponent, root, 7, (PaginationLoaderBinding) bindings[9], (FloatingActionButton) bindings[6], (FrameLayout) bindings[4], (DreamRecyclerView) bindings[3], (PaginationLoaderBinding) bindings[8], (D11TextView) bindings[5], (CustomTextView) bindings[2]);
        // Each included child is registered as contained so it is tied to this parent; three such
        // calls cover both loaders and the error state.
        setContainedBinding(this.paginationLoader);
        // Tags are cleared once mapBindings has used them to find the views.
        this.fab.setTag(null);
        this.frameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.errorStateBinding = (LayoutChatWindowErrorStateBinding) bindings[7];
        setContainedBinding(this.errorStateBinding);
        this.recyclerView.setTag(null);
        setContainedBinding(this.paginationLoaderSecondary);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Created before invalidateAll so the first pass, driven by bit 2048, can hand it to the
        // error-state binding.
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 2048 is contained in every mask executeBindings tests, so
            // earlier pending bits are covered anyway.
            this.mDirtyFlags = 2048;
        }
        // Children are invalidated too, because their bindings run inside this binding's pass
        // through executeBindingsOn.
        this.errorStateBinding.invalidateAll();
        this.paginationLoaderSecondary.invalidateAll();
        this.paginationLoader.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has any dirty bit or any of its three children reports
            // pending work; the lock guards only the read of mDirtyFlags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorStateBinding.hasPendingBindings()) {
            return true;
        } else if (this.paginationLoaderSecondary.hasPendingBindings()) {
            return true;
        } else if (this.paginationLoader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 bottom pagination, 1 scroll-to-bottom field,
        // 4 error-state field, 5 view model, 6 top pagination. Each handler returns true only when
        // it recorded a change.
        switch (localFieldId) {
            case 0:
                return onBottomPaginationChanged(fieldId);
            case 1:
                return onCanShowScrollBottomChanged(fieldId);
            case 2:
                return onUnreadCountChanged(fieldId);
            case 3:
                return onScrollTargetChanged(fieldId);
            case 4:
                return onShouldShowErrorChanged(fieldId);
            case 5:
                return onViewModelFieldChanged(fieldId);
            case 6:
                return onTopPaginationChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onBottomPaginationChanged(int fieldId) {
        // Field id 0 reports a change of the whole observed object; any other id from these
        // objects is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onCanShowScrollBottomChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onUnreadCountChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onScrollTargetChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onShouldShowErrorChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onViewModelFieldChanged(int fieldId) {
        // A whole-model change sets bit 32, which refreshes everything read from the model. Each
        // named property below sets one bit so only its dependent views update. For example, 112
        // sets 512, which among the view masks matches only 2592, the typing text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 96) { // showUnreadCount
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 114) { // unreadCountString
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 112) { // typingIndicatorText
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 95) { // showTypingIndicator
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    private boolean onTopPaginationChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean canShowScrollBottomButton;
        Function0<Unit> onScrollToBottomClicked;
        DreamRecyclerView.ScrollListener scrollListener;
        Boolean shouldShowErrorState;
        PaginationVM topPaginationVM;
        boolean showUnreadCount;
        PaginationVM bottomPaginationVM;
        boolean showTypingIndicator;
        String typingIndicatorText;
        String unreadCountString;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the whole pass works against a single model reference.
        BaseChatWindowVM baseChatWindowVM = this.viewModel;
        // 4083 is the union of the value masks below: 2048 plus bits 1, 2, 16, 32, 64, 128, 256,
        // 512 and 1024. When none of these bits is set, every local stays null or false.
        if ((dirtyFlags & 4083) != 0) {
            // 2081 = 2048 + 32 + 1: full refresh, new model, or a change of the bottom pagination
            // object.
            if ((dirtyFlags & 2081) != 0) {
                if (baseChatWindowVM != null) {
                    bottomPaginationVM = baseChatWindowVM.getBottomPaginationVM();
                } else {
                    bottomPaginationVM = null;
                }
                // Moves slot 0's listener to the current pagination object; passing null
                // unregisters the slot.
                updateRegistration(0, bottomPaginationVM);
            } else {
                bottomPaginationVM = null;
            }
            // 2336 = 2048 + 32 + 256, the unreadCountString bit.
            if ((dirtyFlags & 2336) != 0) {
                if (baseChatWindowVM != null) {
                    unreadCountString = baseChatWindowVM.getUnreadCountString();
                } else {
                    unreadCountString = null;
                }
            } else {
                unreadCountString = null;
            }
            // 2082 = 2048 + 32 + 2.
            if ((dirtyFlags & 2082) != 0) {
                ObservableField<Boolean> canShowScrollBottomButtonField = null;
                if (baseChatWindowVM != null) {
                    canShowScrollBottomButtonField = baseChatWindowVM.getCanShowScrollBottomButton();
                }
                // Registering before get() makes later changes of this field set bit 2. A null
                // model or field yields a null Boolean for the visibility adapter.
                updateRegistration(1, canShowScrollBottomButtonField);
                canShowScrollBottomButton = canShowScrollBottomButtonField != null ? canShowScrollBottomButtonField.get() : null;
            } else {
                canShowScrollBottomButton = null;
            }
            // 2592 = 2048 + 32 + 512, the typingIndicatorText bit.
            if ((dirtyFlags & 2592) != 0) {
                if (baseChatWindowVM != null) {
                    typingIndicatorText = baseChatWindowVM.getTypingIndicatorText();
                } else {
                    typingIndicatorText = null;
                }
            } else {
                typingIndicatorText = null;
            }
            // 2208 = 2048 + 32 + 128, the showUnreadCount bit.
            if ((dirtyFlags & 2208) != 0) {
                if (baseChatWindowVM != null) {
                    showUnreadCount = baseChatWindowVM.getShowUnreadCount();
                } else {
                    showUnreadCount = false;
                }
            } else {
                showUnreadCount = false;
            }
            // 2080 = 2048 + 32 only. The click action and scroll listener have no change bit of
            // their own, so they refresh only on a new model or a full invalidation.
            if ((dirtyFlags & 2080) != 0) {
                if (baseChatWindowVM != null) {
                    onScrollToBottomClicked = baseChatWindowVM.getOnScrollToBottomClicked();
                } else {
                    onScrollToBottomClicked = null;
                }
                if (baseChatWindowVM != null) {
                    scrollListener = baseChatWindowVM.getScrollListener();
                } else {
                    scrollListener = null;
                }
            } else {
                onScrollToBottomClicked = null;
                scrollListener = null;
            }
            // 3104 = 2048 + 32 + 1024, the showTypingIndicator bit.
            if ((dirtyFlags & 3104) != 0) {
                if (baseChatWindowVM != null) {
                    showTypingIndicator = baseChatWindowVM.getShowTypingIndicator();
                } else {
                    showTypingIndicator = false;
                }
            } else {
                showTypingIndicator = false;
            }
            // 2096 = 2048 + 32 + 16; registration at slot 4 follows the same pattern as slot 1.
            if ((dirtyFlags & 2096) != 0) {
                ObservableField<Boolean> shouldShowErrorStateField = null;
                if (baseChatWindowVM != null) {
                    shouldShowErrorStateField = baseChatWindowVM.getShouldShowErrorState();
                }
                updateRegistration(4, shouldShowErrorStateField);
                shouldShowErrorState = shouldShowErrorStateField != null ? shouldShowErrorStateField.get() : null;
            } else {
                shouldShowErrorState = null;
            }
            // 2144 = 2048 + 32 + 64.
            if ((dirtyFlags & 2144) != 0) {
                if (baseChatWindowVM != null) {
                    topPaginationVM = baseChatWindowVM.getTopPaginationVM();
                } else {
                    topPaginationVM = null;
                }
                updateRegistration(6, topPaginationVM);
            } else {
                topPaginationVM = null;
            }
        } else {
            canShowScrollBottomButton = null;
            onScrollToBottomClicked = null;
            scrollListener = null;
            shouldShowErrorState = null;
            topPaginationVM = null;
            showUnreadCount = false;
            bottomPaginationVM = null;
            showTypingIndicator = false;
            typingIndicatorText = null;
            unreadCountString = null;
        }
        // Views are written under the same masks as the reads above, so each setter sees only
        // values fetched in this pass.
        if ((dirtyFlags & 2081) != 0) {
            this.paginationLoader.setViewModel(bottomPaginationVM);
        }
        if ((dirtyFlags & 2082) != 0) {
            VisibilityBindingAdapters.setVisible(this.fab, canShowScrollBottomButton);
        }
        if ((dirtyFlags & 2080) != 0) {
            BindingUtils.setOnClick(this.fab, onScrollToBottomClicked);
            DreamRecyclerView.setScrollListener(this.recyclerView, scrollListener);
        }
        if ((dirtyFlags & 2096) != 0) {
            VisibilityBindingAdapters.setVisible(this.frameLayout, shouldShowErrorState);
        }
        if ((dirtyFlags & 2208) != 0) {
            VisibilityBindingAdapters.setVisible(this.mboundView1, showUnreadCount);
        }
        // Only on a full refresh, because mCallback1 never changes after construction.
        if ((dirtyFlags & 2048) != 0) {
            this.errorStateBinding.setClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 2144) != 0) {
            this.paginationLoaderSecondary.setViewModel(topPaginationVM);
        }
        if ((dirtyFlags & 2592) != 0) {
            TextViewBindingAdapter.setText(this.titleText, typingIndicatorText);
        }
        if ((dirtyFlags & 3104) != 0) {
            VisibilityBindingAdapters.setVisible(this.titleText, showTypingIndicator);
        }
        if ((dirtyFlags & 2336) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, unreadCountString);
        }
        // Children run last, after receiving their new view models above, so they render them in
        // this same pass.
        executeBindingsOn(this.errorStateBinding);
        executeBindingsOn(this.paginationLoaderSecondary);
        executeBindingsOn(this.paginationLoader);
    }

    @Override // o.ClickCallback.Listener
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        BaseChatWindowVM baseChatWindowVM = this.viewModel;
        boolean viewModelNotNull = baseChatWindowVM != null;
        if (viewModelNotNull) {
            baseChatWindowVM.onRetryClicked();
        }
    }
}
