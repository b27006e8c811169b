/*
 * Binds one chat message row to a ChatMessageVM. It copies the message text, sender name,
 * timestamp, profile picture, highlight state and reaction-dependent padding into views, and hands
 * the reactions model to an included reactions binding. Setters and observable callbacks only set
 * bits in a shared dirty mask and request a rebind. executeBindings later takes and clears that
 * mask and refreshes only the view groups whose bits are set. Four observables are tracked by
 * local id: the view model (0), its highlight flag (1), the reaction count (2) and the reactions
 * object (3). A tap on the profile picture returns through a ClickCallback to onCallbackClick,
 * which asks the model's message handler for the sender's profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Acts as its own ClickCallback listener, so the profile image click created with callback id 1
 * comes back into onCallbackClick.
 */
public class ChatMessageBindingImpl extends ChatMessageBinding implements ClickCallback.Listener {

    /**
     * Include table shared by every instance and filled once in the static block; mapBindings uses
     * it to resolve the included layout while the views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in binding slot 3 hosts an included layout whose binding lands in slot 7, which
        // the constructor casts to ChatReactionsBinding.
        sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{7}, new int[]{2131558811});
        sViewsWithIds = new SparseIntArray();
        // Maps the view with id layout_message to slot 8, the last of the nine slots allocated
        // above (indices 0 to 8).
        sViewsWithIds.put(R.id.layout_message, 8);
    }

    private @NonNull
    final LinearLayout rootLayout;
    /**
     * Child binding for the included reactions layout; invalidation, pending checks, lifecycle
     * owner and execution are all forwarded to it so it stays in step with this row.
     */
    private final ChatReactionsBinding reactionsBinding;
    /**
     * Created once in the constructor and attached to the profile image only when bit 0x80 is set,
     * that is on the full rebind after invalidateAll.
     */
    private final View.OnClickListener clickListener;
    /**
     * Pending work mask: 0x1 model replaced or changed as a whole, 0x2 highlight flag, 0x4
     * reaction count, 0x8 reactions object, 0x10/0x20/0x40 model fields 57/93/97, 0x80 everything;
     * every read and write holds this object's lock.
     */
    private long mDirtyFlags = -1;
    // Constructors
    public ChatMessageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local ids, 0 to 3, that onFieldChange dispatches on;
        // the remaining arguments are the mapped views the superclass exposes as fields.
        super(bindingComponent, root, 4, (CircularImageView) bindings[2], (LinearLayout) bindings[3],
                (LinkableCustomTextView) bindings[6], (CustomTextView) bindings[5],
                (CustomTextView) bindings[4]);
        // Clears each mapped view's tag once the view has been found, since those tags only served
        // to locate views during mapping.
        this.profileImage.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageLayout = (FrameLayout) bindings[1];
        this.messageLayout.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.reactionsBinding);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        // Starts with the all bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    private final FrameLayout messageLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment instead of OR is enough because 0x80 is part of every mask tested in
            // executeBindings, so it already covers any earlier bits.
            mDirtyFlags = 0x80L;
        }
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row still counts as pending while the reactions child has unbound changes, even when
        // this binding's own mask is zero.
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is accepted and routed to setVm; any other id leaves state untouched
        // and returns false so the caller knows it was not handled.
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ChatMessageVM Vm) {
        // Observing the new model as local id 0 replaces any previous registration, so property
        // changes of an older model stop reaching onFieldChange.
        updateRegistration(0, Vm);
        this.viewModel = Vm;
        synchronized (this) {
            // Bit 0x1 is part of every group mask, so swapping the model refreshes all views
            // except the click listener, which needs 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both bindings share it.
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration; true tells the framework to
        // schedule a rebind, false lets the change pass without one.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeMessageHighlight(fieldId);
            case 2:
                return onChangeReactionCount(fieldId);
            case 3:
                return onChangeReactions(fieldId);
        }
        return false;
    }

    // Marks the dirty flag that belongs to the changed view model property
    private boolean onChangeViewModel(int fieldId) {
        // Field 0 marks the whole model dirty; 57, 93 and 97 each set one bit that selects a
        // single group: 0x10 the highlight call, 0x20 profile picture visibility, 0x40 name
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        // Only a field 0 change of the highlight observable sets 0x2, which appears in the
        // highlight mask 0x93 alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactionCount(int fieldId) {
        // 0x4 is in the padding mask 0x8d but not in the child mask 0x89, so a count change
        // updates bottom padding without handing the reactions model to the child again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int fieldId) {
        // 0x8 is in both 0x8d and 0x89, so a new reactions object refreshes the padding and is
        // also passed to the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change arriving while views are being set
        // raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every group in this pass sees the same instance.
        ChatMessageVM vm = viewModel;
        int vmTagID = 0;
        IMessage vmIMessage = null;
        IMessageViewTouchListener vmViewLongPressListener = null;
        boolean vmShowProfilePic = false;
        boolean vmIsMessageHighLightNeeded = false;
        String vmMessageMessage = null;
        LinkableCustomTextView.OnLinkClickListener vmOnLinkClickListener = null;
        String vmMessageReadableTimestamp = null;
        String vmMessageSenderName = null;
        boolean vmShowUserTeamName = false;
        ChatReactionsVM vmReactions = null;
        Animator.AnimatorListener vmAnimatorListener = null;
        long vmMessageHightlightDuration = 0;
        androidx.databinding.ObservableField<Integer> vmReactionsCount = null;
        IChatUser vmIMessageSender = null;
        Integer vmReactionsCountGet = null;
        float _internalCallbackValueCount0 = 0f;
        String vmIMessageSenderProfilePicUrl = null;
        androidx.databinding.ObservableBoolean vmIsMessageHighlight = null;
        int vmHightlightDrawble = 0;
        boolean vmIsMessageHighlightGet = false;
        int vmShowProfilePicViewVISIBLEViewINVISIBLE = 0;
        boolean vmReactionsCountGetInt0 = false;
        // 0xff covers bits 0x1 to 0x80; if none is set, nothing is read from the model and only
        // the child execution at the end runs.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x81L) != 0) {

                // With a null model these values stay null, false or zero, so the setters below
                // receive null text and listeners rather than keeping earlier content.
                if (vm != null) {
                    // read vm.tagID
                    vmTagID = vm.getTagID();
                    // read vm.iMessage
                    vmIMessage = vm.getIMessage();
                    // read vm.viewLongPressListener
                    vmViewLongPressListener = vm.getViewLongPressListener();
                    // read vm.onLinkClickListener
                    vmOnLinkClickListener = vm.getOnLinkClickListener();
                }


                if (vmIMessage != null) {
                    // read ((vm).iMessage).sender
                    vmIMessageSender = vmIMessage.getSender();
                    // read ((vm).iMessage).message
                    vmMessageMessage = vmIMessage.getMessage();
                    // read ((vm).iMessage).readableTimestamp
                    vmMessageReadableTimestamp = vmIMessage.getReadableTimestamp();
                    // read ((vm).iMessage).senderName
                    vmMessageSenderName = vmIMessage.getSenderName();
                }


                if (vmIMessageSender != null) {
                    // read (((vm).iMessage).sender).profilePicUrl
                    vmIMessageSenderProfilePicUrl = vmIMessageSender.getProfilePicUrl();
                }
            }


            // The highlight group reacts to the model (0x1), the highlight flag (0x2), field 57
            // (0x10) and the all bit.
            if ((dirtyFlags & 0x93L) != 0) {



                if (vm != null) {
                    // read vm.messageHighLightNeeded
                    vmIsMessageHighLightNeeded = vm.isMessageHighLightNeeded();
                    // read vm.animatorListener
                    vmAnimatorListener = vm.getAnimatorListener();
                    // read vm.messageHighlight
                    vmIsMessageHighlight = vm.isMessageHighlight();
                    // read vm.highlightDrawable
                    vmHightlightDrawble = vm.getHightlightDrawble();
                    // read vm.messageHightlightDuration
                    vmMessageHightlightDuration = vm.getMessageHighlightDuration();
                }
                // Registered again on every read, so if the model returns a different
                // ObservableBoolean, local id 1 follows the new one.
                updateRegistration(1, vmIsMessageHighlight);


                if (vmIsMessageHighlight != null) {
                    // read vm.messageHighlight.get()
                    vmIsMessageHighlightGet = vmIsMessageHighlight.get();
                }
            }


            if ((dirtyFlags & 0xc1L) != 0) {

                if (vm != null) {
                    // read vm.showUserTeamName
                    vmShowUserTeamName = vm.getShowUserTeamName();
                }
            }


            // Example: showProfilePic false yields View.INVISIBLE, which hides the picture but
            // keeps its layout space; a null model also gives false.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (vm != null) {
                    // read vm.showProfilePic
                    vmShowProfilePic = vm.getShowProfilePic();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (vmShowProfilePic) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read vm.showProfilePic ? View.VISIBLE : View.INVISIBLE
                vmShowProfilePicViewVISIBLEViewINVISIBLE = ((vmShowProfilePic) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            if ((dirtyFlags & 0x8dL) != 0) {

                if (vm != null) {
                    // read vm.reactions
                    vmReactions = vm.getReactions();
                }
                // The reactions object and its count observable are both registered again (ids 3
                // and 2), so replacing either one is reported through onFieldChange.
                updateRegistration(3, vmReactions);


                if (vmReactions != null) {
                    // read vm.reactions.count
                    vmReactionsCount = vmReactions.getCount();
                }
                updateRegistration(2, vmReactionsCount);


                // A missing reactions object or count leaves the value null, which safeUnbox below
                // turns into 0; example: count 3 gives true and selects the first dimension, while
                // 0 or null selects the second.
                if (vmReactionsCount != null) {
                    // read vm.reactions.count.get()
                    vmReactionsCountGet = vmReactionsCount.get();
                }


                // read vm.reactions.count.get() > 0
                vmReactionsCountGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmReactionsCountGet) > 0;
                if ((dirtyFlags & 0x8dL) != 0) {
                    if (vmReactionsCountGetInt0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // bottom padding depends on whether the message has reactions
                _internalCallbackValueCount0 = messageLayout.getResources().getDimension(vmReactionsCountGetInt0 ? 2131165386 : 2131165378);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.profileImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            VisibilityBindingAdapters.setVisibility(this.profileImage, vmShowProfilePicViewVISIBLEViewINVISIBLE);
        }
        // This group depends only on the model itself and the all bit, so field or observable
        // changes alone never reload the picture or reset the texts and listeners.
        if ((dirtyFlags & 0x81L) != 0) {

            ImageBindingAdapters.loadImage(this.profileImage, vmIMessageSenderProfilePicUrl, AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatMessageBindingAdapters.setLongPressListener(this.rootLayout, vmViewLongPressListener);
            ChatMessageBindingAdapters.setMessageTag(this.rootLayout, vm, vmTagID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, vmMessageMessage);
            ChatMessageBindingAdapters.setOnLinkClickListener(this.messageText, vmOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, vmMessageReadableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vmMessageSenderName);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            // All highlight inputs go into one call, so a change to the flag (0x2) or field 57
            // (0x10) reruns it with the current values of the others.
            ChatMessageBindingAdapters.setHighlight(this.rootLayout, getColorFromResource(rootLayout, 2131099702), getColorFromResource(rootLayout, 2131100852), vmMessageHightlightDuration, vmIsMessageHighLightNeeded, vmAnimatorListener, vmIsMessageHighlightGet, vmHightlightDrawble);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.messageLayout, _internalCallbackValueCount0);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.reactionsBinding.setVm(vmReactions);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null model leaves vmShowUserTeamName false, so false is passed for the name view.
            VisibilityBindingAdapters.setVisible(this.nameText, Boolean.valueOf(vmShowUserTeamName));
        }
        // Runs after the reactions model has been set above, so the child binds against the model
        // assigned in this pass.
        executeBindingsOn(reactionsBinding);
    }

    /**
     * Reads the model at click time and checks model, message handler and message in that order,
     * doing nothing if any is null; the profile image is the only view given this listener, so the
     * callback id needs no check.
     */
    @Override
    public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        ChatMessageVM vm = viewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.messageHandler != null
        boolean vmMessageHandlerJavaLangObjectNull = false;
        // vm.iMessage != null
        boolean vmIMessageJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            IMessageHandler vmMessageHandler = vm.getMessageHandler();
            vmMessageHandlerJavaLangObjectNull = (vmMessageHandler) != (null);
            if (vmMessageHandlerJavaLangObjectNull) {

                IMessage vmIMessage = vm.getIMessage();
                vmIMessageJavaLangObjectNull = (vmIMessage) != (null);
                if (vmIMessageJavaLangObjectNull) {


                    // Both the sender id and team name come from the message, not from the sender
                    // object used for the picture.
                    vmMessageHandler.onUserProfileRequested(vmIMessage.getSenderId(), vmIMessage.getSenderTeamName());
                }
            }
        }
    }
}
