/*
 * Binds one chat message row to a ChatMessageVM using Android data binding: the avatar, the sender
 * name, the message text, the timestamp, a highlight animation, bottom padding that depends on
 * reactions, and two included child bindings for the URL preview and the reactions. Observable
 * sources are registered in numbered slots, and their change callbacks set bits in mDirtyFlags.
 * executeBindings then takes those bits, reads only the view-model values whose masks are set, and
 * pushes them to the views and child bindings. A tap on the avatar goes through a ClickCallback
 * back into onCallbackClick, which asks the message handler to open the sender's profile.
 */
package binding;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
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
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import o.ChatMessageBindingAdapters;
import o.ChatReactionsBinding;
import o.ImageBindingAdapters;
import o.LayoutUrlPreviewChatMessageOtherBinding;
import o.VisibilityBindingAdapters;

/**
 * Dirty bits used here: 0x1 is the view model itself, 0x4 the highlight flag, 0x8 the reaction
 * count, 0x10 the reactions view model, 0x20, 0x40 and 0x80 are view-model properties 57, 93 and
 * 97, and 0x100 means invalidate everything.
 */
public class ChatMessageItemBinding2Impl extends ChatMessageItemBinding2 implements ClickCallback.Listener {
    
    /**
     * Tells mapBindings which child layouts are included inside which parent views; it is filled
     * in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The frame whose bottom padding grows or shrinks depending on whether the message has
     * reactions.
     */
    private final FrameLayout mFrameLayout;
    /**
     * The row container that receives the long-press listener, the message tag and the highlight.
     */
    private final LinearLayout mContainer;
    /**
     * A single shared callback with id 1, attached to the avatar; clicks are routed to
     * onCallbackClick.
     */
    private final View.OnClickListener mMessageClickCallback;
    // Dirty bits for pending rebinds
    private long mDirtyFlags;
    /**
     * Child binding for the included reactions layout, found at index 9 of the mapped view array.
     */
    private final ChatReactionsBinding mReactionsBinding;
    
    public ChatMessageItemBinding2Impl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated view tree and fills a 10-slot array using sIncludes; the
        // private constructor below takes views from that array by fixed index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, ChatMessageItemBinding2Impl.sIncludes, ChatMessageItemBinding2Impl.sViewsWithIds));
    }
    
    private ChatMessageItemBinding2Impl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 5 passed to super is the number of observable registration slots, 0 to 4, used by
        // updateRegistration and onFieldChange; indices 2, 6, 7, 4 and 8 supply the avatar,
        // message, timestamp, sender-name views and the URL preview binding.
        super(dataBindingComponent, view, 5, (CircularImageView)array[2], (LinkableCustomTextView)array[6], (CustomTextView)array[7], (CustomTextView)array[4], (LayoutUrlPreviewChatMessageOtherBinding)array[8]);
        // This all-bits value is overwritten by invalidateAll at the end of the constructor, which
        // leaves only 0x100 set.
        this.mDirtyFlags = -1L;
        // The binding tags have already been read by mapBindings, so they are cleared here to
        // leave the views without leftover tags.
        this.avatarImage.setTag(null);
        (this.mContainer = (LinearLayout)array[0]).setTag(null);
        (this.mFrameLayout = (FrameLayout)array[1]).setTag(null);
        ((LinearLayout)array[3]).setTag(null);
        this.mReactionsBinding = (ChatReactionsBinding)array[9];
        // Registering the included binding lets the parent track its pending state and lifecycle,
        // alongside the handling in hasPendingBindings and setLifecycleOwner.
        this.setContainedBinding(this.mReactionsBinding);
        ((LinearLayout)array[5]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        this.setContainedBinding(this.contextBinding);
        this.setRootTag(view);
        // Created after the views are assigned; it is attached to the avatar only on the first
        // full bind, when bit 0x100 is set.
        this.mMessageClickCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is included in every mask tested in executeBindings, so a full invalidation
            // rebinds every view and attribute.
            this.mDirtyFlags = 256L;
        }
        // Child bindings are invalidated too, so they rebind when executeBindingsOn runs them at
        // the end of executeBindings.
        this.contextBinding.invalidateAll();
        this.mReactionsBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock guards mDirtyFlags, because change callbacks may set bits while another
            // caller reads them.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contextBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mReactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Variable id 7 is the only one this layout accepts; any other id returns false and the
        // value is ignored.
        if (7 == n) {
            this.setVm((ChatMessageVM)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setVm(final ChatMessageVM mVm) {
        // Slot 0 observes the new view model and unregisters the previous one, so later property
        // changes reach onVmFieldChange.
        this.updateRegistration(0, mVm);
        this.viewModel = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Raises property 7 on this binding, then schedules a rebind instead of binding at once.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as the parent, so LiveData-style sources in
        // them follow the same lifecycle.
        this.contextBinding.setLifecycleOwner(lifecycleOwner);
        this.mReactionsBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean onVmFieldChange = false;
        // n is the registration slot that fired and n2 is the property id; only slots 0 to 4
        // exist, and the default returns false so no rebind is requested.
        switch (n) {
            default: {
                onVmFieldChange = false;
                break;
            }
            case 0: {
                onVmFieldChange = this.onVmFieldChange(n2);
                break;
            }
            case 1: {
                onVmFieldChange = this.onField1Changed(n2);
                break;
            }
            case 2: {
                onVmFieldChange = this.onField2Changed(n2);
                break;
            }
            case 3: {
                onVmFieldChange = this.onField3Changed(n2);
                break;
            }
            case 4: {
                onVmFieldChange = this.onField4Changed(n2);
                break;
            }
        }
        return onVmFieldChange;
    }
    
    private boolean onVmFieldChange(final int n) {
        // Property id 0 means every property changed, so the whole view-model bit 0x1 is set. For
        // example, a change to property 93 sets only 0x40, which later refreshes just the avatar
        // visibility.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (n == 93) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (n == 97) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onField1Changed(final int n) {
        // Slots 1 to 4 each map to one dirty bit; only a whole-object change (id 0) counts, and
        // any other id is ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onField2Changed(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onField3Changed(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onField4Changed(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatMessageVM mVm = this.viewModel;
        long messageHighlightDuration;
        String profilePicUrl;
        UrlPreviewVM urlPreviewVM;
        String senderName;
        String readableTimestamp;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String message;
        IMessageViewTouchListener viewLongPressListener;
        Animator.AnimatorListener animatorListener;
        int tagID;
        int hightlightDrawble;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        boolean showUserTeamName;
        boolean showProfilePic;
        float dimension;
        ChatReactionsVM reactions;
        // 0x1FD is the union of every mask tested below; if none of those bits are set, all locals
        // take the defaults in the final else branch.
        if ((0x1FDL & dirtyFlags) != 0x0L) {
            // Mask 0x101 covers a new view model or a full invalidation; the message, sender and
            // listeners are read null-safely down the chain from view model to message to sender.
            if ((dirtyFlags & 0x101L) != 0x0L) {
                IMessage iMessage;
                if (mVm != null) {
                    tagID = mVm.getTagID();
                    iMessage = mVm.getIMessage();
                    viewLongPressListener = mVm.getViewLongPressListener();
                    urlPreviewVM = mVm.getUrlPreviewVM();
                    onLinkClickListener = mVm.getOnLinkClickListener();
                }
                else {
                    iMessage = null;
                    viewLongPressListener = null;
                    urlPreviewVM = null;
                    onLinkClickListener = null;
                    tagID = 0;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                }
                else {
                    senderName = null;
                    sender = null;
                    message = null;
                    readableTimestamp = null;
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                }
                else {
                    profilePicUrl = null;
                }
            }
            else {
                senderName = null;
                viewLongPressListener = null;
                urlPreviewVM = null;
                onLinkClickListener = null;
                profilePicUrl = null;
                message = null;
                readableTimestamp = null;
                tagID = 0;
            }
            // Mask 0x125 adds property 57 and the highlight observable in slot 2. Re-registering
            // on each pass follows the view model if it returns a different ObservableBoolean.
            if ((dirtyFlags & 0x125L) != 0x0L) {
                ObservableBoolean messageHighlight;
                if (mVm != null) {
                    messageHighLightNeeded = mVm.isMessageHighLightNeeded();
                    animatorListener = mVm.getAnimatorListener();
                    messageHighlight = mVm.isMessageHighlight();
                    hightlightDrawble = mVm.getHightlightDrawble();
                    messageHighlightDuration = mVm.getMessageHighlightDuration();
                }
                else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                this.updateRegistration(2, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
                else {
                    messageHighlighted = false;
                }
            }
            else {
                messageHighlightDuration = 0L;
                animatorListener = null;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Mask 0x181 adds property 97, which only affects whether the sender name is shown.
            if ((dirtyFlags & 0x181L) != 0x0L && mVm != null) {
                showUserTeamName = mVm.getShowUserTeamName();
            }
            else {
                showUserTeamName = false;
            }
            // Mask 0x141 adds property 93, which only affects the avatar's visibility.
            if ((dirtyFlags & 0x141L) != 0x0L && mVm != null) {
                showProfilePic = mVm.getShowProfilePic();
            }
            else {
                showProfilePic = false;
            }
            // Mask 0x119 covers the reactions view model (0x10) and its count (0x8); both
            // observables are re-registered so a new count object replaces the old one.
            final long reactionFlags = dirtyFlags & 0x119L;
            if (reactionFlags != 0x0L) {
                if (mVm != null) {
                    reactions = mVm.getReactions();
                }
                else {
                    reactions = null;
                }
                this.updateRegistration(4, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                }
                else {
                    count = null;
                }
                this.updateRegistration(3, count);
                // Bottom padding depends on whether the message has any reactions
                final boolean hasReactions = ViewDataBinding.safeUnbox((count != null) ? ((Integer)count.get()) : null) > 0;
                if (reactionFlags != 0x0L) {
                    dirtyFlags |= hasReactions ? 1024L : 512L;
                }
                // One of two dimension resources is chosen by hasReactions and applied below as
                // the frame's bottom padding.
                dimension = this.mFrameLayout.getResources().getDimension(hasReactions ? 2131165386 : 2131165378);
            }
            else {
                dimension = 0.0F;
                reactions = null;
            }
        }
        else {
            messageHighlightDuration = 0L;
            profilePicUrl = null;
            reactions = null;
            urlPreviewVM = null;
            senderName = null;
            readableTimestamp = null;
            onLinkClickListener = null;
            message = null;
            viewLongPressListener = null;
            animatorListener = null;
            dimension = 0.0F;
            tagID = 0;
            hightlightDrawble = 0;
            messageHighLightNeeded = false;
            messageHighlighted = false;
            showUserTeamName = false;
            showProfilePic = false;
        }
        if ((dirtyFlags & 0x100L) != 0x0L) {
            // The callback instance never changes, so it is attached only on a full invalidation
            // and not on each view-model change.
            this.avatarImage.setOnClickListener(this.mMessageClickCallback);
        }
        if ((dirtyFlags & 0x141L) != 0x0L) {
            VisibilityBindingAdapters.setInvisibility(this.avatarImage, Boolean.valueOf(showProfilePic));
        }
        if ((dirtyFlags & 0x101L) != 0x0L) {
            // The same default profile drawable is passed twice to loadImage, with profilePicUrl
            // coming from the sender when one exists.
            ImageBindingAdapters.loadImage(this.avatarImage, profilePicUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatMessageBindingAdapters.setLongPressListener(this.mContainer, viewLongPressListener);
            // The tag receives both the view model and its tag id, so the container can be related
            // back to this message.
            ChatMessageBindingAdapters.setMessageTag(this.mContainer, mVm, Integer.valueOf(tagID));
            TextViewBindingAdapter.setText(this.messageText, message);
            ChatMessageBindingAdapters.setOnLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
            // Passing the URL preview view model to the included layout queues that layout's own
            // rebind, which runs in executeBindingsOn below.
            this.contextBinding.setUrlPreview(urlPreviewVM);
        }
        if ((dirtyFlags & 0x125L) != 0x0L) {
            // The two colors are looked up from resources on every highlight pass; the duration,
            // listener, current highlight state and drawable come from the view model.
            ChatMessageBindingAdapters.setHighlight(this.mContainer, getColorFromResource(this.mContainer, 2131099702), getColorFromResource(this.mContainer, 2131100852), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 0x119L) != 0x0L) {
            // The padding is tied to the same mask as the reaction count, so adding the first
            // reaction or removing the last one resizes the frame.
            ViewBindingAdapter.setPaddingBottom(this.mFrameLayout, dimension);
        }
        if ((dirtyFlags & 0x111L) != 0x0L) {
            // Unlike the padding, this mask leaves out the count bit 0x8, so a count change alone
            // does not hand a new view model to the reactions binding.
            this.mReactionsBinding.setVm(reactions);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            VisibilityBindingAdapters.setVisible(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Child bindings run after the parent has pushed their new values, so they bind in the
        // same frame.
        this.executeBindingsOn(this.contextBinding);
        this.executeBindingsOn(this.mReactionsBinding);
    }
    
    // Requests the sender's profile when the profile picture is clicked
    @Override
    public final void onCallbackClick(final int n, final View view) {
        // The callback id n is not checked because only one callback, with id 1, exists; if the
        // view model, handler or message is null, the click does nothing.
        final ChatMessageVM mVm = this.viewModel;
        final boolean b = mVm != null;
        if (b) {
            final IMessageHandler messageHandler = mVm.getMessageHandler();
            if (messageHandler != null) {
                final IMessage iMessage = mVm.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(10)).setIncludes(3, new String[] { "layout_chat_message_reactions" }, new int[] { 9 }, new int[] { 2131558811 });
        // The container at view index 5 includes the URL preview layout, which is placed at index
        // 8; the reactions layout goes into container 3 at index 9.
        ChatMessageItemBinding2Impl.sIncludes.setIncludes(5, new String[] { "layout_url_preview_chat_message_other" }, new int[] { 8 }, new int[] { 2131558849 });
        // No extra views are located by id; every bound view comes from the tag-based array.
        sViewsWithIds = null;
    }
}
