/*
 * Binds a ChatMessageVM to a GIF chat message row: a root LinearLayout with long-press, tag and
 * highlight behaviour, a timestamp text view, and two included child bindings for the GIF player
 * and the reactions strip. Setters and observable callbacks only OR bits into dirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits, reads just the
 * view-model values the set bits need, pushes them to the views, then runs the child bindings. Bit
 * 0x1 tracks the highlight ObservableBoolean, 0x2 the view model, 0x4 the reactions object, 0x8
 * one view-model property id and 0x10 a full invalidation.
 */
package binding;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;
import common.GifMessageViewModel;
import o.ChatMessageBindingAdapters;
import o.ChatReactionsBinding;
import o.LayoutGifPlayerBinding;

public class ChatGifMessageBindingImpl extends ChatGifMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bitmask; outside the constructor it is read and written only inside
     * synchronized(this), so bits set from callbacks are not lost against executeBindings.
     */
    private long dirtyFlags;
    @NonNull
    private final LayoutGifPlayerBinding mediaBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ChatReactionsBinding reactionsBinding;
    @NonNull
    private final D11TextView timestampView;

    static {
        ChatGifMessageBindingImpl.sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{2131558811});
        ChatGifMessageBindingImpl.sIncludes.setIncludes(1, new String[]{"layout_gif_player"}, new int[]{3}, new int[]{2131558822});
        // No view is bound by id alone, so the id map is null.
        sViewsWithIds = null;
    }

    public ChatGifMessageBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings walks the inflated view tree and fills a five-slot array of views and child
        // bindings, indexed as the private constructor reads them.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, ChatGifMessageBindingImpl.sIncludes, ChatGifMessageBindingImpl.sViewsWithIds));
    }

    private ChatGifMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 3 is the number of local observable slots (0 to 2) that updateRegistration can use
        // in this class.
        super(dataBindingComponent, view, 3);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        // setContainedBinding links the child to this binding so its rebinds are driven through
        // this one.
        this.setContainedBinding(this.reactionsBinding = (ChatReactionsBinding) bindings[4]);
        ((LinearLayout) bindings[1]).setTag(null);
        this.setContainedBinding(this.mediaBinding = (LayoutGifPlayerBinding) bindings[3]);
        (this.timestampView = (D11TextView) bindings[2]).setTag(null);
        this.setRootTag(view);
        // Narrows the mask to 0x10 so the first executeBindings pass fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.mediaBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mediaBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any other variable id changes nothing and returns false.
        boolean handled = false;
        // 7 is the binding id of the ChatMessageVM variable
        if (7 == variableId) {
            this.setViewModel((ChatMessageVM) variable);
            handled = true;
        }
        return handled;
    }

    /**
     * Registers the view model in local slot 1, replacing any earlier registration there, so its
     * notifications reach onFieldChange; then marks 0x2 and schedules a rebind. With null, every
     * view-model value falls back to its default on the next pass.
     */
    public void setViewModel(@Nullable final ChatMessageVM viewModel) {
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mediaBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onHighlightChanged(fieldId);
            }
            case 1: {
                return this.onTextChanged(fieldId);
            }
            case 0: {
                return this.updateFromViewModel(fieldId);
            }
        }
    }

    private boolean updateFromViewModel(final int fieldId) {
        // fieldId 0 is the whole-object notification, which ObservableBoolean sends when set; it
        // marks 0x1, which only the highlight group tests.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(final int fieldId) {
        // Handles the view model in slot 1: a whole-object change marks 0x2, which every group
        // tests, while property 57 marks 0x8, which only the highlight group tests.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        // 57: property that feeds the message highlight
        if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onHighlightChanged(final int fieldId) {
        // A whole-object change on the reactions object marks 0x4, tested only by the reactions
        // group.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while views are updated
        // sets fresh bits and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChatMessageVM viewModel = this.viewModel;
        int tagID = 0;
        int hightlightDrawble = 0;
        GifMessageViewModel gifMediaVM = null;
        String readableTimestamp = null;
        ChatReactionsVM reactions = null;
        IMessageViewTouchListener viewLongPressListener = null;
        boolean messageHighLightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean messageHighlighted = false;
        if ((dirtyFlags & 0x1FL) != 0L) {
            // 0x12 is view-model replacement or full invalidation; the timestamp stays null when
            // either the view model or its message is null.
            if ((dirtyFlags & 0x12L) != 0L) {
                IMessage iMessage = null;
                if (viewModel != null) {
                    tagID = viewModel.getTagID();
                    iMessage = viewModel.getIMessage();
                    viewLongPressListener = viewModel.getViewLongPressListener();
                    gifMediaVM = viewModel.getGifMediaVM();
                }
                readableTimestamp = iMessage != null ? iMessage.getReadableTimestamp() : null;
            }
            // Re-registering slot 0 on each pass moves the listener to whichever ObservableBoolean
            // the view model now returns, or drops it when that is null, leaving
            // messageHighlighted false.
            if ((dirtyFlags & 0x1BL) != 0L) {
                ObservableBoolean messageHighlight = null;
                if (viewModel != null) {
                    messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                    messageHighlight = viewModel.isMessageHighlight();
                    hightlightDrawble = viewModel.getHightlightDrawble();
                    animatorListener = viewModel.getAnimatorListener();
                }
                this.updateRegistration(0, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
            }
            // Example: a reactions change alone sets 0x4; 0x4 & 0x12 and 0x4 & 0x1B are both 0, so
            // only this read and the child's setVm run.
            if ((dirtyFlags & 0x16L) != 0L) {
                if (viewModel != null) {
                    reactions = viewModel.getReactions();
                }
                this.updateRegistration(2, reactions);
            }
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            ChatMessageBindingAdapters.setLongPressListener(this.rootLayout, viewLongPressListener);
            ChatMessageBindingAdapters.setMessageTag(this.rootLayout, viewModel, Integer.valueOf(tagID));
            this.mediaBinding.setGifMediaVM(gifMediaVM);
            TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
        }
        // Runs on the same bits that fed the highlight reads, so the adapter gets values from one
        // consistent pass.
        if ((dirtyFlags & 0x1BL) != 0L) {
            // gif messages use a fixed highlight duration
            ChatMessageBindingAdapters.setHighlight(this.rootLayout, getColorFromResource(this.rootLayout, 2131099702), getColorFromResource(this.rootLayout, 2131100852), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            this.reactionsBinding.setVm(reactions);
        }
        // Children run after this binding has set the GIF media view model, so the player binds it
        // in the same pass.
        executeBindingsOn(this.mediaBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
