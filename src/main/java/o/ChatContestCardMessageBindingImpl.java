/*
 * Data binding for a chat message row that shows a dynamic contest card, a timestamp and a
 * reactions strip. Assigning a ChatMessageVM, or a change in the view model, its highlight
 * observable or its reactions object, sets bits in dirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under the lock. It reads only the view model getters
 * behind the bits that are set, pushes the values into the views and the two included bindings,
 * and then runs those included bindings. invalidateAll forces a full refresh of this binding and
 * both includes.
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
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import common.DynamicChatContestCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatContestCardMessageBindingImpl extends ChatContestCardMessageBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    // bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;
    private final LinearLayout mainLayout;
    private final ChatReactionsBinding reactionInclude;
    private final DynamicChatContestCardBinding contestCardInclude;
    private final D11TextView timestampText;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // mapBindings puts the reactions include in slot 4 under view 0 and the contest card
        // include in slot 3 under view 1, and the constructor reads them back from those slots.
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{2131558811});
        sIncludes.setIncludes(1, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{3}, new int[]{2131558802});
    }

    public ChatContestCardMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five binding slots, indices 0 to 4, which the private constructor unpacks from objArr.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ChatContestCardMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Three observed local fields: 0 is the highlight ObservableBoolean, 1 is the message view
        // model and 2 is the reactions object.
        super(dataBindingComponent, view, 3);
        this.mainLayout = (LinearLayout) objArr[0];
        this.mainLayout.setTag(null);
        this.reactionInclude = (ChatReactionsBinding) objArr[4];
        setContainedBinding(this.reactionInclude);
        ((LinearLayout) objArr[1]).setTag(null);
        this.contestCardInclude = (DynamicChatContestCardBinding) objArr[3];
        setContainedBinding(this.contestCardInclude);
        this.timestampText = (D11TextView) objArr[2];
        this.timestampText.setTag(null);
        setRootTag(view);
        // Replaces the starting value of -1 with the full-refresh bit 16, so the first
        // executeBindings pass rebinds everything.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so a change is routed to the
        // handler for the object registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeMessageHighlight(fieldId);
            case 1:
                return onChangeMessageVM(fieldId);
            case 2:
                return onChangeReactions(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        // Field id 0 means the whole observable changed, not one named property.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeMessageVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 57) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 16 is included in every mask
            // executeBindings checks.
            this.dirtyFlags = 16;
        }
        this.contestCardInclude.invalidateAll();
        this.reactionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings count as pending if this binding has dirty bits or if either included
            // binding still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contestCardInclude.hasPendingBindings()) {
            return true;
        } else if (this.reactionInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setMessageVM((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageVM(ChatMessageVM messageVM) {
        // Moves the slot 1 registration to the new view model, so its later property changes reach
        // onChangeMessageVM.
        updateRegistration(1, messageVM);
        this.messageVM = messageVM;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contestCardInclude.setLifecycleOwner(lifecycleOwner);
        this.reactionInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM messageVM = this.messageVM;
        int tagId = 0;
        int hightlightDrawble = 0;
        DynamicChatContestCardVM contestCardVM = null;
        String readableTimestamp = null;
        IMessageViewTouchListener touchListener = null;
        Function1<Boolean, Unit> viewAttachedCallbackFun = null;
        ChatReactionsVM reactions = null;
        Animator.AnimatorListener animatorListener = null;
        boolean messageHighLightNeeded = false;
        boolean messageHighlighted = false;
        // Bits: 1 highlight observable, 2 view model replaced, 4 reactions, 8 view model property
        // 57, 16 invalidate all. Mask 18 is 2 plus 16, 27 is 1 plus 2 plus 8 plus 16, and 22 is 2
        // plus 4 plus 16. For example, a reactions change alone gives 4, so only the block under
        // mask 22 runs.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 18) != 0) {
                IMessage iMessage = null;
                // With a null view model the locals keep their defaults of 0, null and false, and
                // those defaults are then bound into the views.
                if (messageVM != null) {
                    tagId = messageVM.getTagID();
                    contestCardVM = messageVM.getChatDynamicContestCard();
                    iMessage = messageVM.getIMessage();
                    touchListener = messageVM.getViewLongPressListener();
                    viewAttachedCallbackFun = messageVM.getViewAttachedCallbackFun();
                }
                if (iMessage != null) {
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
            }
            if ((dirtyFlags & 27) != 0) {
                androidx.databinding.ObservableBoolean messageHighlight = null;
                if (messageVM != null) {
                    messageHighLightNeeded = messageVM.isMessageHighLightNeeded();
                    messageHighlight = messageVM.isMessageHighlight();
                    hightlightDrawble = messageVM.getHightlightDrawble();
                    animatorListener = messageVM.getAnimatorListener();
                }
                // The observable is registered again on each pass, so the binding watches
                // whichever ObservableBoolean the current view model returns, and null ends the
                // observation.
                updateRegistration(0, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
            }
            if ((dirtyFlags & 22) != 0) {
                if (messageVM != null) {
                    reactions = messageVM.getReactions();
                }
                // Slot 2 follows the current reactions object in the same way, so a reactions
                // change sets bit 4.
                updateRegistration(2, reactions);
            }
        }
        if ((dirtyFlags & 18) != 0) {
            ChatMessageBindingAdapters.setLongPressListener(this.mainLayout, touchListener);
            ChatMessageBindingAdapters.setMessageTag(this.mainLayout, messageVM, Integer.valueOf(tagId));
            ChatMessageBindingAdapters.setViewAttachedCallback(this.mainLayout, viewAttachedCallbackFun, null);
            this.contestCardInclude.setViewModel(contestCardVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
        }
        if ((dirtyFlags & 27) != 0) {
            LinearLayout linearLayout = this.mainLayout;
            // The highlight adapter gets two resource colours, a 5000 ms duration, the highlight
            // flags, the animator listener and the drawable id.
            ChatMessageBindingAdapters.setHighlight(linearLayout, getColorFromResource(linearLayout, 2131099702), getColorFromResource(this.mainLayout, 2131100852), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 22) != 0) {
            this.reactionInclude.setVm(reactions);
        }
        // The included bindings run after their view models are assigned above, so they bind the
        // new values in this same pass.
        executeBindingsOn(this.contestCardInclude);
        executeBindingsOn(this.reactionInclude);
    }
}
