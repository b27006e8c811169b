/*
 * Binds a ChatMessageVM to the user's own image message row: the shared image, an optional caption
 * bubble, two timestamp views, long-press and link listeners, the highlight animation, and two
 * included layouts for the reply parent and the reactions. setChatMessageVM and onFieldChange only
 * set bits in dirtyFlags. executeBindings reads and clears those bits, reruns each group whose
 * mask matches, then always runs both includes. The view model, its highlight observable and its
 * reactions are observed through registration slots 0, 1 and 2. invalidateAll sets the full-rebind
 * bit, which every mask contains, and also invalidates both includes.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import common.ViewUtils;

/**
 * Binding for the self image message layout; pending updates are tracked as bits in dirtyFlags.
 */
public class AdapterChatMessageSelfWithImageBinding extends ChatSelfImageMessageBinding {
    /**
     * Reserves slots for nine bindings, which sets the length of the arrays it holds.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    /**
     * Null, so no extra view ids are mapped for this layout.
     */
    private static final SparseIntArray viewIdMap = null;
    // 1: view model, 2: highlight flag, 4: reactions, 8/16/32: view model properties, 64: full rebind
    private long dirtyFlags;
    private final updateStatusGuardColorPlaceholderGuard unusedGuard = null;
    private final LinearLayout rootLayout;
    private final LayoutReplyParentMessageSelfMessageViewBinding replyParentBinding;
    private final ChatReactionsBinding reactionsBinding;
    private final CustomTextView imageTimestampText;

    static {
        // Index 0 is the root layout, and the reactions include under it is stored in binding slot
        // 8.
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558811});
        // The reply parent include sits under the view at index 1, the image container, and is
        // stored in slot 7.
        includedLayouts.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new int[]{7},
                new int[]{2131558838});
    }

    public AdapterChatMessageSelfWithImageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array: 0 root, 1 image container, 2 image, 3 image
        // timestamp, 4 bubble, 5 caption text, 6 bubble timestamp, 7 and 8 the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private AdapterChatMessageSelfWithImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of registration slots: 0 view model, 1 highlight observable, 2
        // reactions. These are the local field ids that onFieldChange handles.
        super(bindingComponent, root, 3, (ChatBubbleLayout) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[1],
                (LinkableCustomTextView) bindings[5], (CustomTextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view. setRootTag then
        // ties the root to this binding.
        this.rootLayout.setTag(null);
        imageContainer.setTag(null);
        sharedImage.setTag(null);
        this.imageTimestampText = (CustomTextView) bindings[3];
        this.imageTimestampText.setTag(null);
        chatBubble.setTag(null);
        messageText.setTag(null);
        timestampText.setTag(null);
        this.replyParentBinding = (LayoutReplyParentMessageSelfMessageViewBinding) bindings[7];
        setContainedBinding(this.replyParentBinding);
        this.reactionsBinding = (ChatReactionsBinding) bindings[8];
        setContainedBinding(this.reactionsBinding);
        setRootTag(root);
        // dirtyFlags starts at 0, so this call sets the 0x40 bit and the first executeBindings
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of ORing. Because 0x40 is in every mask, the next
            // pass still runs all groups.
            dirtyFlags = 0x40L;
        }
        replyParentBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this row.
        return replyParentBinding.hasPendingBindings() || reactionsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted. Any other id returns false and changes nothing.
        if (7 == variableId) {
            setChatMessageVM((ChatMessageVM) variable);
            return true;
        }
        return false;
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        // Registering before storing moves the listener off the previous view model. Passing null
        // removes it.
        updateRegistration(0, chatMessageVM);
        this.chatMessageVM = chatMessageVM;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        replyParentBinding.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        if (localFieldId == 0) {
            // the view model: 0 itself, 57 messageHighLightNeeded, 90 shareImageUrl
            flag = fieldId == 0 ? 0x1L : fieldId == 57 ? 0x8L : fieldId == 90 ? 0x10L : 0L;
        } else if (fieldId == 0) {
            // Slots 1 and 2 react only to a whole-object change, fieldId 0. Any other combination
            // yields 0 and returns false without touching the flags.
            flag = localFieldId == 1 ? 0x2L : localFieldId == 2 ? 0x4L : 0L;
        } else {
            flag = 0L;
        }
        if (flag == 0L) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ChatMessageVM vm = this.chatMessageVM;
        // 0x41 covers a new view model or a full rebind. With no view model every value is null,
        // false or 0, so the texts are cleared and the listeners removed.
        if ((flags & 0x41L) != 0L) {
            IMessage iMessage = vm != null ? vm.getIMessage() : null;
            IMessageViewTouchListener imageLongPressListener = vm != null ? vm.getImageViewLongPressListener() : null;
            IMessageViewTouchListener longPressListener = vm != null ? vm.getViewLongPressListener() : null;
            ReplyToMessageVM parentMessageVM = vm != null ? vm.getParentMessageVM() : null;
            // Both timestamp views get the same text. commentVisible only chooses which of them is
            // visible.
            boolean commentVisible = vm != null && vm.getFileCommentMessageVisibility();
            String readableTimestamp = iMessage != null ? iMessage.getReadableTimestamp() : null;
            // the time shows in the caption's bubble when there is a caption, over the image otherwise
            VisibilityBindingAdapters.setVisible(chatBubble, Boolean.valueOf(commentVisible));
            VisibilityBindingAdapters.setVisible(imageTimestampText, Boolean.valueOf(!commentVisible));
            TextViewBindingAdapter.setText(imageTimestampText, readableTimestamp);
            TextViewBindingAdapter.setText(messageText, iMessage != null ? iMessage.getMessage() : null);
            ChatMessageBindingAdapters.setOnLinkClickListener(messageText, vm != null ? vm.getOnLinkClickListener() : null);
            TextViewBindingAdapter.setText(timestampText, readableTimestamp);
            ChatMessageBindingAdapters.setLongPressListener(imageContainer, imageLongPressListener);
            ChatMessageBindingAdapters.setLongPressListener(rootLayout, longPressListener);
            ChatMessageBindingAdapters.setMessageTag(rootLayout, vm, Integer.valueOf(vm != null ? vm.getTagID() : 0));
            replyParentBinding.setParentMessageVM(parentMessageVM);
        }
        // 0x4b adds the highlight observable (0x2) and property 57 (0x8) to 0x41. Slot 1 is
        // registered again on each pass, so the listener follows whichever observable the view
        // model now returns.
        if ((flags & 0x4bL) != 0L) {
            ObservableBoolean messageHighlight = vm != null ? vm.isMessageHighlight() : null;
            updateRegistration(1, messageHighlight);
            Animator.AnimatorListener animatorListener = vm != null ? vm.getAnimatorListener() : null;
            ChatMessageBindingAdapters.setHighlight(rootLayout, getColorFromResource(rootLayout, 2131099702),
                    getColorFromResource(rootLayout, 2131100852), vm != null ? vm.getMessageHighlightDuration() : 0L,
                    vm != null && vm.isMessageHighLightNeeded(), animatorListener,
                    messageHighlight != null && messageHighlight.get(), Integer.valueOf(vm != null ? vm.getHightlightDrawble() : 0));
        }
        // 0x45 adds reactions changes. Example: a reactions notification sets only 0x4, which
        // passes only this mask, so only the reactions include is updated.
        if ((flags & 0x45L) != 0L) {
            ChatReactionsVM reactions = vm != null ? vm.getReactions() : null;
            updateRegistration(2, reactions);
            reactionsBinding.setVm(reactions);
        }
        // 0x51 adds property 90. It sets 0x10, which no other mask contains, so a new share image
        // URL reloads only the image. The loader drawable is passed twice, and the last argument
        // is 8dp converted to pixels.
        if ((flags & 0x51L) != 0L) {
            ImageBindingAdapters.loadRoundedImage(sharedImage, vm != null ? vm.getShareImageUrl() : null,
                    AppCompatResources.getDrawable(sharedImage.getContext(), com.app.dream11Pro.R.drawable.chat_image_upload_loader),
                    AppCompatResources.getDrawable(sharedImage.getContext(), com.app.dream11Pro.R.drawable.chat_image_upload_loader),
                    (int) ViewUtils.dpToPx(getRoot().getContext(), 8.0F));
        }
        // Both includes run on every pass, so each applies its own pending changes even when no
        // bit here is set.
        executeBindingsOn(replyParentBinding);
        executeBindingsOn(reactionsBinding);
    }
}
