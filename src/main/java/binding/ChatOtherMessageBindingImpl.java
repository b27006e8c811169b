/*
 * Binds a ChatMessageVM to a chat message row from another user: sender picture and name, message
 * text with link handling, timestamp, highlight animation, a reply-preview child binding and a
 * reactions child binding whose count also sets the row's bottom padding. Setters and observable
 * callbacks OR bits into dirtyFlags and request a rebind; executeBindings snapshots and clears the
 * mask, reads only the values the set bits need, applies them and then runs both child bindings.
 * Bit 0x1 tracks the view model, 0x4 the highlight ObservableBoolean, 0x8 the reaction count
 * field, 0x10 the reactions object, 0x20, 0x40 and 0x80 single view-model property ids, and 0x100
 * a full invalidation. A tap on the profile picture goes through a ClickCallback to the view
 * model's message handler.
 */
package binding;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import o.ChatMessageBindingAdapters;
import o.ChatReactionsBinding;
import o.ImageBindingAdapters;
import o.LayoutReplyParentMessageOtherMessageViewBinding;
import o.VisibilityBindingAdapters;

public class ChatOtherMessageBindingImpl extends ChatOtherMessageBinding implements ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Outside the constructor, changed only inside synchronized(this) so callback bits are not
     * lost against executeBindings.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout messageLayout;
    @NonNull
    private final FrameLayout paddingContainer;
    @NonNull
    private final ChatReactionsBinding reactionsBinding;

    static {
        ChatOtherMessageBindingImpl.sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{2131558811});
        ChatOtherMessageBindingImpl.sIncludes.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{8}, new int[]{2131558837});
        (sViewsWithIds = new SparseIntArray()).put(R.id.layout_message, 10);
    }

    public ChatOtherMessageBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, ChatOtherMessageBindingImpl.sIncludes, ChatOtherMessageBindingImpl.sViewsWithIds));
    }

    private ChatOtherMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Hands the included reply binding and five bound views to the superclass constructor; 5
        // is the number of local observable slots (0 to 4).
        super(dataBindingComponent, view, 5, (LayoutReplyParentMessageOtherMessageViewBinding) bindings[8], (CircularImageView) bindings[2], (LinearLayout) bindings[3], (LinkableCustomTextView) bindings[7], (CustomTextView) bindings[6], (CustomTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.replyParentMessage);
        this.profilePic.setTag(null);
        this.reactionsContainer.setTag(null);
        (this.messageLayout = (LinearLayout) bindings[0]).setTag(null);
        (this.paddingContainer = (FrameLayout) bindings[1]).setTag(null);
        this.setContainedBinding(this.reactionsBinding = (ChatReactionsBinding) bindings[9]);
        ((ConstraintLayout) bindings[5]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        this.setRootTag(view);
        // Built before invalidateAll so the first pass can attach it.
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onCallbackClick(final int sourceId, final View view) {
        final ChatMessageVM viewModel = this.viewModel;
        if (viewModel != null) {
            final IMessageHandler messageHandler = viewModel.getMessageHandler();
            if (messageHandler != null) {
                final IMessage iMessage = viewModel.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.replyParentMessage.invalidateAll();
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
        if (this.replyParentMessage.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = false;
        // 7 is the binding id of the ChatMessageVM variable
        if (7 == variableId) {
            this.setViewModel((ChatMessageVM) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable final ChatMessageVM viewModel) {
        // Slot 0 holds the view model here, so its notifications arrive at updateFromViewModel.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is tested by every group except the click-listener one.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyParentMessage.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onHighlightChanged(fieldId);
            }
            case 3: {
                return this.onSenderChanged(fieldId);
            }
            case 2: {
                return this.onHeaderChanged(fieldId);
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
        // A whole-object change marks 0x1 and refreshes almost everything, while the listed
        // property ids mark narrower bits so only one group reruns.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        // 57: property that feeds the message highlight
        if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        // 93: property that feeds the profile picture visibility
        if (fieldId == 93) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        // 97: property that feeds the team name display
        if (fieldId == 97) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(final int fieldId) {
        // Reached for the highlight ObservableBoolean in slot 2; 0x4 is tested only by the 0x125
        // highlight group.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSenderChanged(final int fieldId) {
        // Reached for the count field in slot 3; 0x8 is tested only by the 0x119 reactions/padding
        // group, so reactions are re-read and padding recomputed without calling setVm on the
        // child.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onHighlightChanged(final int fieldId) {
        // Reached for the reactions object in slot 4; 0x10 is tested by both the 0x119 padding
        // group and the 0x111 setVm group.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so a change during the update sets fresh bits and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChatMessageVM viewModel = this.viewModel;
        String senderProfilePicUrl = null;
        // With a null view model these defaults stay: null texts, zero highlight duration and,
        // through showProfilePic false, an invisible profile picture.
        long messageHighlightDuration = 0L;
        ReplyToMessageVM parentMessageVM = null;
        IMessageViewTouchListener viewLongPressListener = null;
        String message = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        String readableTimestamp = null;
        String senderName = null;
        ChatReactionsVM reactions = null;
        Animator.AnimatorListener animatorListener = null;
        float paddingBottom = 0.0f;
        int tagID = 0;
        int hightlightDrawble = 0;
        boolean showUserTeamName = false;
        boolean messageHighLightNeeded = false;
        boolean messageHighlighted = false;
        int profilePicVisibility = 0;
        // Skips the whole read phase when none of the bits that feed the groups below are set.
        if ((dirtyFlags & 0x1FDL) != 0L) {
            if ((dirtyFlags & 0x101L) != 0L) {
                IMessage iMessage = null;
                if (viewModel != null) {
                    tagID = viewModel.getTagID();
                    iMessage = viewModel.getIMessage();
                    parentMessageVM = viewModel.getParentMessageVM();
                    viewLongPressListener = viewModel.getViewLongPressListener();
                    onLinkClickListener = viewModel.getOnLinkClickListener();
                }
                IChatUser sender = null;
                // Each step stays null when its source is null: no message means no sender, texts
                // or picture URL.
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                }
                if (sender != null) {
                    senderProfilePicUrl = sender.getProfilePicUrl();
                }
            }
            // Unlike the GIF row, the duration comes from the view model. Re-registering slot 2
            // each pass follows whichever ObservableBoolean is current, or drops the listener for
            // null.
            if ((dirtyFlags & 0x125L) != 0L) {
                ObservableBoolean messageHighlight = null;
                if (viewModel != null) {
                    messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                    animatorListener = viewModel.getAnimatorListener();
                    messageHighlight = viewModel.isMessageHighlight();
                    hightlightDrawble = viewModel.getHightlightDrawble();
                    messageHighlightDuration = viewModel.getMessageHighlightDuration();
                }
                this.updateRegistration(2, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
            }
            // Property 97 alone sets 0x80 and reruns only this read and the sender-name visibility
            // update.
            if ((dirtyFlags & 0x181L) != 0L && viewModel != null) {
                showUserTeamName = viewModel.getShowUserTeamName();
            }
            // Example: property 93 alone sets 0x40; 0x40 & 0x141 is nonzero, so showProfilePic is
            // re-read and, if false, the picture becomes INVISIBLE and keeps its space in the
            // layout.
            if ((dirtyFlags & 0x141L) != 0L) {
                boolean showProfilePic = false;
                if (viewModel != null) {
                    showProfilePic = viewModel.getShowProfilePic();
                }
                dirtyFlags |= showProfilePic ? 4096L : 2048L;
                profilePicVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            }
            // Both the reactions object (slot 4) and its count field (slot 3) are re-registered,
            // so swapping either moves the listener to the new one.
            if ((dirtyFlags & 0x119L) != 0L) {
                if (viewModel != null) {
                    reactions = viewModel.getReactions();
                }
                this.updateRegistration(4, reactions);
                ObservableField count = null;
                if (reactions != null) {
                    count = reactions.getCount();
                }
                this.updateRegistration(3, count);
                // safeUnbox turns a null field or null value into 0, so the row counts as having
                // reactions only for a count of 1 or more; count 2 picks the first dimension,
                // count 0 or null the second.
                final boolean hasReactions = ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0;
                dirtyFlags |= hasReactions ? 1024L : 512L;
                // extra bottom padding when the message has reactions
                paddingBottom = this.paddingContainer.getResources().getDimension(hasReactions ? 2131165386 : 2131165378);
            }
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            this.replyParentMessage.setParentMessageVM(parentMessageVM);
            // The same default profile drawable is passed for both drawable arguments of
            // loadImage.
            ImageBindingAdapters.loadImage(this.profilePic, senderProfilePicUrl, AppCompatResources.getDrawable(this.profilePic.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profilePic.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatMessageBindingAdapters.setLongPressListener(this.messageLayout, viewLongPressListener);
            ChatMessageBindingAdapters.setMessageTag(this.messageLayout, viewModel, Integer.valueOf(tagID));
            TextViewBindingAdapter.setText(this.messageText, message);
            ChatMessageBindingAdapters.setOnLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        // Only a full invalidation reaches here; clickListener is final, so it never needs
        // reattaching on view-model changes.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.profilePic.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            VisibilityBindingAdapters.setVisibility(this.profilePic, profilePicVisibility);
        }
        if ((dirtyFlags & 0x125L) != 0L) {
            ChatMessageBindingAdapters.setHighlight(this.messageLayout, getColorFromResource(this.messageLayout, 2131099702), getColorFromResource(this.messageLayout, 2131100852), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 0x119L) != 0L) {
            // Padding is applied on the same bits that computed it, so a count change alone
            // updates it.
            ViewBindingAdapter.setPaddingBottom(this.paddingContainer, paddingBottom);
        }
        if ((dirtyFlags & 0x111L) != 0L) {
            // 0x111 leaves out 0x8, so a count-only change keeps the child's current reactions
            // view model.
            this.reactionsBinding.setVm(reactions);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // showUserTeamName decides whether the sender name is visible; it stays false when the
            // view model is null.
            VisibilityBindingAdapters.setVisible(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Children run after this binding's values are applied, so the reply preview binds the
        // parentMessageVM set above in the same pass.
        executeBindingsOn(this.replyParentMessage);
        executeBindingsOn(this.reactionsBinding);
    }
}
