/*
 * Binds one incoming chat message row to a ChatMessageVM. The view model arrives through
 * setChatMessageVM or setVariable, and each change sets bits in mDirtyFlags. executeBindings later
 * re-reads and reapplies only the groups of values whose bits are set. The highlight flag, the
 * reactions object and its count are registered as observables, so their changes come back through
 * onFieldChange and mark their own bits. Two included layouts, the quoted parent message and the
 * reactions strip, are child bindings that are invalidated, given the lifecycle owner and executed
 * together with this one. A click on the profile picture reaches the view model's message handler
 * through onCallbackClick.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.ViewUtils;

public class ChatMessageItemBinding extends ChatOtherImageMessageBinding implements ClickCallback.Listener {

    /**
     * Thirteen view slots in total. The two included layouts are registered in the static block
     * below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);

    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-update bits: 0x1 highlight flag, 0x2 reactions count, 0x4 reactions object, 0x8
     * whole view model, 0x10/0x20/0x40/0x80 view-model property ids 57/93/97/90, and 0x100 full
     * invalidation. It starts at -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root row layout from slot 0. executeBindings gives it the row long-press listener, the
     * message tag and the highlight.
     */
    private final LinearLayout profileImageView;

    /**
     * Slot 1 frame, whose bottom padding depends on whether the message has any reactions.
     */
    private final FrameLayout topLayout;

    /**
     * Child binding of the reactions include (slot 12), fed the ChatReactionsVM.
     */
    private final ChatReactionsBinding profilePicView;

    /**
     * Child binding of the reply include (slot 11), fed the parent message's ReplyToMessageVM.
     */
    private final LayoutReplyParentMessageOtherMessageViewBinding profileImageView_1;

    /**
     * Slot 7 text view that shows the readable timestamp, visible only when the file comment
     * visibility flag is false.
     */
    private final CustomTextView uploadLayout_1;

    /**
     * Profile picture click listener. It is attached once, on a full invalidation.
     */
    private final View.OnClickListener mCallback4;

    static {
        // View slot 3 hosts the reactions layout, whose binding lands in slot 12. Slot 5 hosts the
        // reply layout, whose binding lands in slot 11.
        sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{12}, new int[]{2131558811});
        sIncludes.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{11},
                new int[]{2131558837});
        sViewsWithIds = null;
    }

    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Finds all 13 views of the inflated layout in one pass, then hands the resulting array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4, (ChatBubbleLayout) bindings[8], (CircularImageView) bindings[2],
                (ImageView) bindings[6], (LinearLayout) bindings[3], (LinkableCustomTextView) bindings[9],
                (CustomTextView) bindings[10], (CustomTextView) bindings[4]);
        // The layout tags only served mapBindings to find each view, so they are cleared once the
        // views are held.
        chatBubble.setTag(null);
        profileImage.setTag(null);
        sharedImage.setTag(null);
        imageContainer.setTag(null);
        this.profileImageView = (LinearLayout) bindings[0];
        this.profileImageView.setTag(null);
        this.topLayout = (FrameLayout) bindings[1];
        this.topLayout.setTag(null);
        this.profilePicView = (ChatReactionsBinding) bindings[12];
        // Registers the included reactions binding as a child of this binding.
        setContainedBinding(this.profilePicView);
        ((LinearLayout) bindings[5]).setTag(null);
        this.profileImageView_1 = (LayoutReplyParentMessageOtherMessageViewBinding) bindings[11];
        setContainedBinding(this.profileImageView_1);
        this.uploadLayout_1 = (CustomTextView) bindings[7];
        this.uploadLayout_1.setTag(null);
        messageText.setTag(null);
        timestampText.setTag(null);
        senderNameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.mCallback4 = new ClickCallback(this, 1);
        // Sets only the 0x100 bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because every mask in executeBindings contains 0x100, so
            // this one bit alone rebinds everything.
            mDirtyFlags = 0x100L;
        }
        // The included layouts are invalidated too, so their views are fully rebound as well.
        profileImageView_1.invalidateAll();
        profilePicView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any bit is set here or if either child binding still has
            // work.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (profileImageView_1.hasPendingBindings()) {
            return true;
        }
        if (profilePicView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Variable id 7 is the only one this layout accepts. Any other id returns false so the
        // caller knows it was not applied.
        if (7 == variableId) {
            setChatMessageVM((ChatMessageVM) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        // Registers the view model as local field 3, replacing any earlier registration, so its
        // property changes reach onFieldChange case 3.
        updateRegistration(3, chatMessageVM);
        this.chatMessageVM = chatMessageVM;
        synchronized (this) {
            // Bit 0x8 is part of every group mask in executeBindings, so a new view model re-reads
            // all values. Only the click listener step, guarded by 0x100 alone, is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The two child bindings get the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        profileImageView_1.setLifecycleOwner(lifecycleOwner);
        profilePicView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onMessageHighlightChanged(fieldId);
            case 1 :
                return onReactionsCountChanged(fieldId);
            case 2 :
                return onReactionsChanged(fieldId);
            case 3 :
                return onChatMessageVMChanged(fieldId);
        }
        return false;
    }

    private boolean onMessageHighlightChanged(int fieldId) {
        // Only fieldId 0 counts here, the id an ObservableBoolean reports when it is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsCountChanged(int fieldId) {
        // Only fieldId 0 counts here, the id an ObservableField reports when its value is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChatMessageVMChanged(int fieldId) {
        // Each property id maps to its own bit. For example, id 93 sets 0x20, which in
        // executeBindings matches only the 0x128 group, so just the profile picture visibility is
        // re-read and reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is read once, so every group in this pass uses the same view model.
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        float reactionsPaddingBottom = 0.0F;
        long messageHighlightDuration;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String senderName;
        String shareImageUrl;
        IMessageViewTouchListener imageViewLongPressListener;
        IMessageViewTouchListener viewLongPressListener;
        ReplyToMessageVM parentMessageVM;
        String readableTimestamp;
        String message;
        Animator.AnimatorListener animatorListener;
        String profilePicUrl;
        ChatReactionsVM reactions;
        int profilePicVisibility;
        boolean fileCommentMessageVisibility;
        boolean showUserTeamName;
        int hightlightDrawble;
        boolean messageHighlighted;
        boolean timestampVisible;
        int tagID;
        boolean messageHighLightNeeded;
        // 0x1ff covers all nine bits. Each group below is read only when its own mask matches, and
        // defaults are used otherwise.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Message content, listeners, tag and parent model are re-read on a new view model or
            // a full invalidation. A null view model or null message leaves them null, 0 or false.
            if ((dirtyFlags & 0x108L) != 0L) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    iMessage = chatMessageVM.getIMessage();
                    imageViewLongPressListener = chatMessageVM.getImageViewLongPressListener();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                    tagID = chatMessageVM.getTagID();
                    parentMessageVM = chatMessageVM.getParentMessageVM();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    fileCommentMessageVisibility = chatMessageVM.getFileCommentMessageVisibility();
                } else {
                    iMessage = null;
                    imageViewLongPressListener = null;
                    onLinkClickListener = null;
                    parentMessageVM = null;
                    viewLongPressListener = null;
                    tagID = 0;
                    fileCommentMessageVisibility = false;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    senderName = iMessage.getSenderName();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    sender = null;
                    message = null;
                    senderName = null;
                }
                // The two flags are opposites. When fileCommentMessageVisibility is true,
                // chatBubble is shown and uploadLayout_1 is hidden.
                timestampVisible = !fileCommentMessageVisibility;
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                // These defaults never reach the views, because the apply step below uses the same
                // 0x108 mask.
                readableTimestamp = null;
                imageViewLongPressListener = null;
                onLinkClickListener = null;
                parentMessageVM = null;
                viewLongPressListener = null;
                profilePicUrl = null;
                message = null;
                senderName = null;
                tagID = 0;
                fileCommentMessageVisibility = false;
                timestampVisible = false;
            }
            // The highlight group is rebuilt when the highlight flag, property 57, the view model
            // or a full invalidation changes.
            if ((dirtyFlags & 0x119L) != 0L) {
                androidx.databinding.ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                } else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                // Registers the ObservableBoolean as local field 0, so toggling it sets 0x1 and
                // reruns only the highlight group. A null removes the previous registration.
                updateRegistration(0, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0L;
                animatorListener = null;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Profile picture visibility depends on property 93 (bit 0x20), the view model or a
            // full invalidation.
            long showProfilePicDirty = dirtyFlags & 0x128L;
            if (showProfilePicDirty != 0L) {
                boolean showProfilePic;
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (showProfilePicDirty != 0L) {
                    dirtyFlags |= showProfilePic ? 4096L : 2048L;
                }
                // hidden profile pictures keep their space (View.INVISIBLE)
                if (!showProfilePic) {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE.
                    profilePicVisibility = 4;
                } else {
                    profilePicVisibility = 0;
                }
            } else {
                profilePicVisibility = 0;
            }
            // The reactions group reacts to the count (0x2), the reactions object (0x4), the view
            // model or a full invalidation.
            long reactionsDirty = dirtyFlags & 0x10eL;
            if (reactionsDirty != 0L) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                // The reactions object becomes local field 2 and its count becomes local field 1,
                // so either one changing marks only this group.
                updateRegistration(2, reactions);
                androidx.databinding.ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                boolean hasReactions = true;
                updateRegistration(1, count);
                // safeUnbox turns a null Integer into 0, so a null reactions object, a null count
                // or a count of 0 or less all mean no reactions. A count of 3 keeps hasReactions
                // true and picks the first dimension.
                if (androidx.databinding.ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) <= 0) {
                    hasReactions = false;
                }
                if (reactionsDirty != 0L) {
                    dirtyFlags |= hasReactions ? 1024L : 512L;
                }
                // getDimension returns the resource's size already converted to pixels.
                reactionsPaddingBottom = topLayout.getResources().getDimension(hasReactions ? 2131165386 : 2131165378);
            } else {
                reactions = null;
            }
            // These two values are fetched only when their own bits (0x40 and 0x80) or the view
            // model bits are set. Otherwise they stay false or null and are not applied.
            showUserTeamName = (dirtyFlags & 0x148L) != 0L && chatMessageVM != null ? chatMessageVM.getShowUserTeamName() : false;
            shareImageUrl = (dirtyFlags & 0x188L) != 0L && chatMessageVM != null ? chatMessageVM.getShareImageUrl() : null;
        } else {
            messageHighlightDuration = 0L;
            onLinkClickListener = null;
            senderName = null;
            shareImageUrl = null;
            imageViewLongPressListener = null;
            viewLongPressListener = null;
            parentMessageVM = null;
            readableTimestamp = null;
            message = null;
            animatorListener = null;
            profilePicUrl = null;
            reactions = null;
            profilePicVisibility = 0;
            fileCommentMessageVisibility = false;
            showUserTeamName = false;
            reactionsPaddingBottom = 0.0F;
            hightlightDrawble = 0;
            messageHighlighted = false;
            timestampVisible = false;
            tagID = 0;
            messageHighLightNeeded = false;
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            // chatBubble visibility follows fileCommentMessageVisibility directly, the opposite of
            // uploadLayout_1.
            VisibilityBindingAdapters.setVisible(chatBubble, Boolean.valueOf(fileCommentMessageVisibility));
            // The same default profile drawable is passed in both drawable slots.
            ImageBindingAdapters.loadImage(profileImage, profilePicUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatMessageBindingAdapters.setLongPressListener(imageContainer, imageViewLongPressListener);
            ChatMessageBindingAdapters.setLongPressListener(this.profileImageView, viewLongPressListener);
            // The root layout is tagged with the view model together with its tagID.
            ChatMessageBindingAdapters.setMessageTag(this.profileImageView, chatMessageVM, Integer.valueOf(tagID));
            this.profileImageView_1.setParentMessageVM(parentMessageVM);
            // The readable timestamp is written to both uploadLayout_1 and timestampText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadLayout_1, readableTimestamp);
            VisibilityBindingAdapters.setVisible(this.uploadLayout_1, Boolean.valueOf(timestampVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageText, message);
            ChatMessageBindingAdapters.setOnLinkClickListener(messageText, onLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timestampText, readableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(senderNameText, senderName);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // Attached only on a full invalidation because mCallback4 is final and never changes.
            profileImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            // Applies the 4 or 0 worked out in the profile picture group.
            VisibilityBindingAdapters.setVisibility(profileImage, profilePicVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The 8 dp value is converted to pixels for the current display.
            ImageBindingAdapters.loadRoundedImage(sharedImage, shareImageUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(sharedImage.getContext(),
                    com.app.dream11Pro.R.drawable.chat_image_upload_loader),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(sharedImage.getContext(),
                    com.app.dream11Pro.R.drawable.chat_image_upload_loader),
                    (int) ViewUtils.dpToPx(getRoot().getContext(), 8.0F));
        }
        if ((dirtyFlags & 0x119L) != 0L) {
            LinearLayout layout = this.profileImageView;
            // Two colours are read from resources and passed along with the duration, the need
            // flag, the listener, the current highlight state and the drawable id.
            ChatMessageBindingAdapters.setHighlight(layout, getColorFromResource(layout, 2131099702),
                    getColorFromResource(this.profileImageView, 2131100852), messageHighlightDuration, messageHighLightNeeded,
                    animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 0x10eL) != 0L) {
            // Padding follows count changes (0x2), but setVm below excludes 0x2 because a count
            // change leaves the reactions object itself unchanged.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.topLayout, reactionsPaddingBottom);
        }
        if ((dirtyFlags & 0x10cL) != 0L) {
            this.profilePicView.setVm(reactions);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            VisibilityBindingAdapters.setVisible(senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Child bindings run last, after they have received their new view models in this pass.
        executeBindingsOn(profileImageView_1);
        executeBindingsOn(profilePicView);
    }

    // opens the sender's profile when the profile picture is clicked
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // The field is read once, and each step is null-checked, so a click with no view model, no
        // handler or no message does nothing.
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        if (chatMessageVM != null) {
            IMessageHandler chatMessageVMGetMessageHandler = chatMessageVM.getMessageHandler();
            if (chatMessageVMGetMessageHandler != null) {
                IMessage iMessage = chatMessageVM.getIMessage();
                if (iMessage != null) {
                    // The profile request uses the message's sender id and sender team name.
                    chatMessageVMGetMessageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
