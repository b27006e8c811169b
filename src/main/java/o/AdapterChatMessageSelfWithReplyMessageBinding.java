/*
 * Binds a ChatMessageVM to the chat row for a self-sent reply: message text, timestamp, long-press
 * and link listeners, a highlight animation, the included reply-parent view and the included
 * reactions view. Setting the view model or a change in any registered observable sets bits in
 * dirtyFlags. requestRebind then schedules executeBindings, which reapplies only the groups whose
 * mask matches those bits. Bit 1 is the view model, 2 the highlight observable, 4 the reactions
 * object, 8 the parent message, 16 property 57 of the view model and 32 a full invalidation. The
 * two child bindings receive the same invalidation and lifecycle owner, and they execute after
 * this binding's own pass.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public class AdapterChatMessageSelfWithReplyMessageBinding
extends ChatMessageItemBindingBase {
    /**
     * Seven view slots. The include entries place the reactions layout in slot 5 under the root
     * (slot 0), and the reply-parent layout in slot 4 inside slot 1, so mapBindings fills those
     * slots with child bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final ChatReactionsBinding mboundView5;
    /**
     * The value -1 sets every bit; the constructor's invalidateAll then replaces it with 32, which
     * every mask in executeBindings also contains.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{5}, new int[]{2131558811});
        sIncludes.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new int[]{4}, new int[]{2131558838});
        sViewsWithIds = new SparseIntArray();
        // The bubble container is found by id and put in slot 6; no expression here binds it.
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
    }

    public AdapterChatMessageSelfWithReplyMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, AdapterChatMessageSelfWithReplyMessageBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AdapterChatMessageSelfWithReplyMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slots follow sIncludes: slot 4 is the reply-parent child binding, slot 2 the
        // linkable text view and slot 3 the plain text view.
        super(dataBindingComponent, view, 4, (LayoutReplyParentMessageSelfMessageViewBinding)bindings[4], (LinkableCustomTextView)bindings[2], (CustomTextView)bindings[3]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView5 = (ChatReactionsBinding)bindings[5];
        this.setContainedBinding(this.mboundView5);
        ((androidx.constraintlayout.widget.ConstraintLayout)bindings[1]).setTag(null);
        this.setContainedBinding(this.mboundView2);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.setRootTag(view);
        // Schedules the first full bind once every slot is assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in masks 33, 37, 51 and 55, so the next pass re-reads and reapplies every
            // group.
            this.dirtyFlags = 32;
        }
        this.mboundView2.invalidateAll();
        this.mboundView5.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending in this binding first, then in either child; the children are
        // checked outside the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) return true;
        if (this.mboundView5.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 7 is accepted; any other id returns false, so the caller knows this
        // binding did not take it.
        if (7 == variableId) {
            this.setChatMessageVM((ChatMessageVM)variable);
            return handled;
        }
        handled = false;
        return handled;
    }

    public void setChatMessageVM(ChatMessageVM viewModel) {
        // Registering under local field 0 routes later change notices from this view model to
        // onFieldChange case 0.
        this.updateRegistration(0, viewModel);
        this.chatMessageVM = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot given to updateRegistration: 0 the view model, 1 the highlight
        // observable, 2 reactions, 3 the parent message. Case 0 falls out of the switch into
        // onChangeMessageVM.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeParentMessage(fieldId);
            }
            case 2: {
                return this.onChangeReactions(fieldId);
            }
            case 1: {
                return this.onChangeMessageHighlight(fieldId);
            }
            case 0: 
        }
        return this.onChangeMessageVM(fieldId);
    }

    private boolean onChangeMessageVM(int fieldId) {
        // Field id 0 marks the whole view model as changed, setting the same bit as
        // setChatMessageVM; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        // Property id 57 sets bit 16, which only masks 51 and 55 contain, so it reapplies just the
        // highlight group.
        if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is in mask 51 only, so toggling the observable redraws the highlight and leaves the
     * text untouched.
     */
    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is in mask 37 only, so a change to the reactions object rebinds just the reactions
     * child.
     */
    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParentMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and then cleared under the lock. A change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        long highlightDuration;
        String message;
        ReplyToMessageVM parentMessageVM;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String readableTimestamp;
        int tagId;
        IMessageViewTouchListener longPressListener;
        boolean highlightNeeded;
        Animator.AnimatorListener animatorListener;
        int highlightDrawable;
        boolean highlighted;
        ChatReactionsVM chatReactionsVM;
        // Mask 55 is 32|16|4|2|1. Each inner branch gives its locals defaults when its own mask
        // misses, and the apply blocks below test the same masks, so those defaults never reach a
        // view.
        if ((dirty & 55) != 0L) {
            // Mask 33 (bits 32 and 1) covers text, timestamp, listeners, tag and parent message.
            // For example, dirty 1 gives 1 & 33 = 1, so these are re-read, while dirty 16 gives 0
            // and they are skipped.
            if ((dirty & 33) != 0L) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    parentMessageVM = chatMessageVM.getParentMessageVM();
                    iMessage = chatMessageVM.getIMessage();
                    longPressListener = chatMessageVM.getViewLongPressListener();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    tagId = 0;
                    parentMessageVM = null;
                    iMessage = null;
                    longPressListener = null;
                    onLinkClickListener = null;
                }
                // A view model with no IMessage leaves the text and timestamp null.
                if (iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    message = null;
                }
            } else {
                tagId = 0;
                parentMessageVM = null;
                longPressListener = null;
                onLinkClickListener = null;
                readableTimestamp = null;
                message = null;
            }
            // Mask 51 (bits 32, 16, 2, 1) drives the highlight. For example, toggling the
            // observable gives dirty 2, and 2 & 51 = 2, so only this group and its apply block
            // run.
            if ((dirty & 51) != 0L) {
                androidx.databinding.ObservableBoolean observableBoolean;
                if (chatMessageVM != null) {
                    highlightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    observableBoolean = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    highlightDuration = chatMessageVM.getMessageHighlightDuration();
                } else {
                    highlightDuration = 0L;
                    observableBoolean = null;
                    highlightNeeded = false;
                    animatorListener = null;
                    highlightDrawable = 0;
                }
                // Re-registering slot 1 on each pass follows the view model's current
                // ObservableBoolean, so its toggles reach onChangeMessageHighlight. Without a view
                // model, highlighted is false.
                this.updateRegistration(1, observableBoolean);
                highlighted = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                highlightDuration = 0L;
                highlightDrawable = 0;
                highlightNeeded = false;
                animatorListener = null;
                highlighted = false;
            }
            // Mask 37 (bits 32, 4, 1) re-reads the reactions object and registers it under slot 2,
            // so its changes reach onChangeReactions.
            if ((dirty & 37) != 0L) {
                chatReactionsVM = chatMessageVM != null ? chatMessageVM.getReactions() : null;
                this.updateRegistration(2, chatReactionsVM);
            } else {
                chatReactionsVM = null;
            }
        } else {
            highlightDuration = 0L;
            message = null;
            parentMessageVM = null;
            onLinkClickListener = null;
            readableTimestamp = null;
            tagId = 0;
            longPressListener = null;
            highlightNeeded = false;
            animatorListener = null;
            highlightDrawable = 0;
            highlighted = false;
            chatReactionsVM = null;
        }
        if ((dirty & 33) != 0L) {
            ChatMessageBindingAdapters.setLongPressListener(this.rootLayout, longPressListener);
            // The tag id is 0 when there is no view model.
            ChatMessageBindingAdapters.setMessageTag(this.rootLayout, chatMessageVM, Integer.valueOf(tagId));
            this.mboundView2.setParentMessageVM(parentMessageVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, message);
            ChatMessageBindingAdapters.setOnLinkClickListener(this.textView3, onLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, readableTimestamp);
        }
        if ((dirty & 51) != 0L) {
            LinearLayout layout = this.rootLayout;
            // Two colours are read from resources against the root view on each pass. They go to
            // the highlight adapter together with the duration, flag, listener, current highlight
            // state and drawable.
            ChatMessageBindingAdapters.setHighlight(layout, this.getColorFromResource(layout, 2131099702), this.getColorFromResource(this.rootLayout, 2131100852), highlightDuration, highlightNeeded, animatorListener, highlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirty & 37) != 0L) {
            this.mboundView5.setVm(chatReactionsVM);
        }
        // The child bindings run on every pass, after their inputs have been set above.
        this.executeBindingsOn(this.mboundView2);
        this.executeBindingsOn(this.mboundView5);
    }
}
