/*
 * Binds one chat list row to a ChatListItemVM. The row shows the profile image, group and sender
 * names, last message text and time, a typing indicator, a mute icon, an unread badge with a fade
 * animation, the card elevation and two included band layouts. The view model and each observable
 * field it exposes are registered under numbered slots. A change reaches onFieldChange, which sets
 * a bit in dirtyFlags and returns true. executeBindings then takes and clears those bits in one
 * locked step, rewrites only the views whose masks overlap them, and finally runs the two included
 * bindings. Card clicks go through onCallbackClick to the view model's handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.alralin.commons.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ChatListH2HBandBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatListItemBinding extends ChatListItemBindingBase implements ClickCallback.Listener {
    /**
     * Describes the two band layouts included in the view at index 4; it is filled in the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three layout ids that carry no binding expressions to view indices 16 to 18, so
     * mapBindings still finds those views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work, always read and written under synchronized (this). Bits 0 to 11 follow the
     * observable slots of the same number, bits 12 to 17 follow single view model properties, and
     * bit 18 (0x40000) means rebind everything.
     */
    private long dirtyFlags;
    private final CardView cardView;
    private final ChatListGLBandBinding glBandBinding;
    private final ChatListH2HBandBinding h2hBandBinding;
    /**
     * One listener, created with id 1 in the constructor, that forwards card clicks to
     * onCallbackClick.
     */
    private final View.OnClickListener itemClickListener;
    private final LinearLayout itemLayout;
    private final FrameLayout unreadCountContainer;
    private final View unreadBadge;

    public ChatListItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Collects 19 views under the root, with index 0 being the root layout, and hands the
        // array to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ChatListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 12 passed here matches the observable slots 0 to 11 that onFieldChange handles; the
        // array indices pick the views the base class keeps.
        super(dataBindingComponent, view, 12, (CircularImageView) objArr[5], (ImageView) objArr[10], (D11TextView) objArr[9], (D11TextView) objArr[6], (D11TextView) objArr[8], (D11TextView) objArr[12], (D11TextView) objArr[7], (D11TextView) objArr[11], (ShimmerFrameLayout) objArr[13]);
        // The -1 is replaced by invalidateAll at the end of the constructor, which leaves only bit
        // 18 set.
        this.dirtyFlags = -1;
        this.profileImage.setTag(null);
        this.muteIcon.setTag(null);
        this.itemLayout = (LinearLayout) objArr[0];
        this.itemLayout.setTag(null);
        this.unreadCountContainer = (FrameLayout) objArr[1];
        this.unreadCountContainer.setTag(null);
        this.unreadBadge = (View) objArr[2];
        this.unreadBadge.setTag(null);
        this.cardView = (CardView) objArr[3];
        this.cardView.setTag(null);
        ((ConstraintLayout) objArr[4]).setTag(null);
        this.glBandBinding = (ChatListGLBandBinding) objArr[14];
        // Marks each included band binding as owned by this one; this class also invalidates them,
        // checks them for pending work and executes them.
        setContainedBinding(this.glBandBinding);
        this.h2hBandBinding = (ChatListH2HBandBinding) objArr[15];
        setContainedBinding(this.h2hBandBinding);
        this.lastMessageText.setTag(null);
        this.groupName.setTag(null);
        this.senderName.setTag(null);
        this.timeText.setTag(null);
        this.typingIndicator.setTag(null);
        this.unreadCountText.setTag(null);
        this.bandShimmer.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the
        // view.
        setRootTag(view);
        // The id 1 comes back as the first argument of onCallbackClick, which does not check it.
        this.itemClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 18 alone is enough because every mask tested in
        // executeBindings includes 0x40000, so the next pass rewrites every view.
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        this.glBandBinding.invalidateAll();
        this.h2hBandBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; pending work in either
        // included binding also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.glBandBinding.hasPendingBindings()) {
            return true;
        }
        if (this.h2hBandBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 46, the item view model, is accepted. Any other id returns false, and
        // an object of another type fails the cast.
        if (46 != i) {
            return false;
        }
        setItemVm((ChatListItemVM) obj);
        return true;
    }

    public void setItemVm(ChatListItemVM chatListItemVM) {
        // Moves the slot 2 observer from the old model to the new one, so property changes on the
        // model arrive in onFieldChange case 2; passing null drops the registration.
        updateRegistration(2, chatListItemVM);
        this.itemVm = chatListItemVM;
        synchronized (this) {
            // Bit 4 marks the model as replaced. Every group in executeBindings tests it, so all
            // derived values are read again.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.glBandBinding.setLifecycleOwner(lifecycleOwner);
        this.h2hBandBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The first argument is the slot number given to updateRegistration, and the last is the
        // id of the property that changed. Returning true tells the base class a rebind is needed.
        switch (i) {
            case 0:
                return onChangeShouldShowTypingStatus(i2);
            case 1:
                return onChangeIsUnreadCountToBeShown(i2);
            case 2:
                return onChangeItemVm(i2);
            case 3:
                return onChangeShouldShowAnimation(i2);
            case 4:
                return onChangeTypingIndicatorText(i2);
            case 5:
                return onChangeGlIxtelinTag(i2);
            case 6:
                // Slot 6 is where executeBindings registers the tagged-view event handler field,
                // so this case reacts to that field.
                return onChangeLastMessageTime(i2);
            case 7:
                return onChangeUserGlBandVm(i2);
            case 8:
                return onChangeUserH2HBandVm(i2);
            case 9:
                return onChangeUnreadCountText(i2);
            case 10:
                return onChangeBandShimmerLoading(i2);
            case 11:
                return onChangeAnimStartOffset(i2);
            default:
                return false;
        }
    }

    /**
     * Each single-slot helper reacts only to property id 0, meaning the whole object changed, and
     * sets 1 shifted left by its slot number; for example slot 3 sets 8 and slot 11 sets 2048.
     */
    private boolean onChangeShouldShowTypingStatus(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIsUnreadCountToBeShown(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Id 0 marks the whole model with bit 4. Each listed id sets one narrower bit so only its view
     * is rewritten: 31 sets 4096 for the group name, 47 sets 8192 for the sender name, 48 sets
     * 16384 for the last message text, 56 sets 32768 for the message drawable, 60 sets 65536 for
     * the mute icon and 49 sets 131072 for the time text.
     */
    private boolean onChangeItemVm(int i) {
        if (i != 0) {
            if (i == 31) {
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            } else if (i == 47) {
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            } else if (i == 48) {
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            } else if (i == 56) {
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            } else if (i == 60) {
                synchronized (this) {
                    this.dirtyFlags |= 65536;
                }
                return true;
            } else if (i != 49) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 131072;
                }
                return true;
            }
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeShouldShowAnimation(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeTypingIndicatorText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeGlIxtelinTag(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Sets bit 64, which executeBindings tests together with the tag field for the event tags of
     * the root layout and the unread container.
     */
    private boolean onChangeLastMessageTime(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Fires when the band view model object reports a change, and causes that same model to be
     * handed to the included binding again.
     */
    private boolean onChangeUserGlBandVm(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeUserH2HBandVm(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeUnreadCountText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeBandShimmerLoading(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeAnimStartOffset(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatListItemVM chatListItemVM = this.itemVm;
        float cardElevation = 0.0f;
        long animStartOffsetValue;
        String coverPic;
        String glIxtelinTagValue;
        ChatListUserGLBandVM userGlBandVm;
        boolean hideAnimation;
        int fadeInAnimation;
        TaggedViewTracker taggedEventHandler;
        Function1<Boolean, Unit> viewAttachedCallbackFun;
        AnimationEndListener animListener;
        int defaultProfilePic;
        Boolean unreadCountShown;
        int timeTextColor;
        Boolean bandShimmerLoadingValue;
        String unreadCountTextValue;
        boolean notTyping;
        boolean canShowGLBand;
        String typingIndicatorTextValue;
        boolean canShowH2HBand;
        boolean isMuted;
        Integer messageDrawable;
        Boolean typingStatusShown;
        String lastMessageTextValue;
        boolean shimmerLoading;
        String lastMessageTimeValue;
        String groupNameValue;
        String lastMessageSenderName;
        ChatListH2HBandVM userH2HBandVM;
        // 0x7FFFF covers bits 0 to 18. When none are set, the else branch gives every value its
        // default, every mask below fails, and only the included bindings are executed.
        if ((0x7ffffL & dirty) != 0) {
            // The mask 0x40005 means full rebind, new model, or the slot 0 typing field (bits 18,
            // 2 and 0). For example, a typing update sets 1, and 1 & 0x40005 is non-zero, so this
            // group runs.
            if ((dirty & 0x40005L) != 0) {
                ObservableField shouldShowTypingStatus;
                if (chatListItemVM != null) {
                    shouldShowTypingStatus = chatListItemVM.getShouldShowTypingStatus();
                } else {
                    shouldShowTypingStatus = null;
                }
                // Re-registering on each pass keeps the slot 0 observer on the current model's
                // field; a null field drops it.
                updateRegistration(0, shouldShowTypingStatus);
                if (shouldShowTypingStatus != null) {
                    typingStatusShown = (Boolean) shouldShowTypingStatus.get();
                } else {
                    typingStatusShown = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing status counts as not
                // typing and leaves the last message and sender name visible.
                notTyping = !ViewDataBinding.safeUnbox(typingStatusShown);
            } else {
                typingStatusShown = null;
                notTyping = false;
            }
            // The mask 0x40006 covers the unread group: full rebind, new model, or the slot 1
            // field.
            long unreadDirty = dirty & 0x40006L;
            if (unreadDirty != 0) {
                ObservableField unreadCountToBeShown;
                if (chatListItemVM != null) {
                    unreadCountToBeShown = chatListItemVM.isUnreadCountToBeShown();
                } else {
                    unreadCountToBeShown = null;
                }
                updateRegistration(1, unreadCountToBeShown);
                if (unreadCountToBeShown != null) {
                    unreadCountShown = (Boolean) unreadCountToBeShown.get();
                } else {
                    unreadCountShown = null;
                }
                boolean showUnread = ViewDataBinding.safeUnbox(unreadCountShown);
                if (unreadDirty != 0) {
                    long selectedFlags;
                    long extraFlag;
                    if (showUnread) {
                        selectedFlags = dirty | 0x100000L;
                        extraFlag = 4194304L;
                    } else {
                        selectedFlags = dirty | 0x80000L;
                        extraFlag = 2097152L;
                    }
                    dirty = selectedFlags | extraFlag;
                }
                // The time color and the card elevation each choose between two resources
                // depending on whether the unread count is shown; a null field counts as not
                // shown.
                timeTextColor = getColorFromResource(this.timeText, showUnread ? 2131099900 : 2131099902);
                cardElevation = this.cardView.getResources().getDimension(showUnread ? 2131165341 : 2131165342);
            } else {
                timeTextColor = 0;
                unreadCountShown = null;
            }
            // 0x4080C adds bits 3 and 11, the show-animation and start-offset slots, to the model
            // and full-rebind bits.
            if ((dirty & 0x4080cL) != 0) {
                ObservableBoolean shouldShowAnimation;
                ObservableLong animStartOffset;
                if (chatListItemVM != null) {
                    shouldShowAnimation = chatListItemVM.getShouldShowAnimation();
                    fadeInAnimation = chatListItemVM.getFadeInAnimation();
                    animListener = chatListItemVM.getAnimListener();
                    animStartOffset = chatListItemVM.getAnimStartOffset();
                } else {
                    shouldShowAnimation = null;
                    fadeInAnimation = 0;
                    animStartOffset = null;
                    animListener = null;
                }
                updateRegistration(3, shouldShowAnimation);
                updateRegistration(11, animStartOffset);
                // Missing fields fall back to no animation and a start offset of 0.
                boolean showAnimation = shouldShowAnimation != null ? shouldShowAnimation.get() : false;
                animStartOffsetValue = animStartOffset != null ? animStartOffset.get() : 0L;
                hideAnimation = !showAnimation;
            } else {
                animStartOffsetValue = 0L;
                hideAnimation = false;
                fadeInAnimation = 0;
                animListener = null;
            }
            // Plain getters are read only under their own property bit (here 16384) or the model
            // and full-rebind bits. They are not observable, so no slot is registered for them.
            lastMessageTextValue = (dirty & 0x44004L) != 0 && chatListItemVM != null ? chatListItemVM.getLastMessageText() : null;
            if ((dirty & 0x40014L) != 0) {
                ObservableField typingIndicatorText;
                if (chatListItemVM != null) {
                    typingIndicatorText = chatListItemVM.getTypingIndicatorText();
                } else {
                    typingIndicatorText = null;
                }
                updateRegistration(4, typingIndicatorText);
                if (typingIndicatorText != null) {
                    typingIndicatorTextValue = (String) typingIndicatorText.get();
                } else {
                    typingIndicatorTextValue = null;
                }
            } else {
                typingIndicatorTextValue = null;
            }
            // 0x40064 covers the tag field (bit 5) and the handler field (bit 6) because the
            // unread container needs both; the root layout uses only the handler, under 0x40044.
            if ((dirty & 0x40064L) != 0) {
                ObservableField<String> glIxtelinTag;
                ObservableField<TaggedViewTracker> taggedViewEventHandler;
                if (chatListItemVM != null) {
                    glIxtelinTag = chatListItemVM.getGlIxtelinTag();
                    taggedViewEventHandler = chatListItemVM.getTaggedViewEventHandler();
                } else {
                    glIxtelinTag = null;
                    taggedViewEventHandler = null;
                }
                updateRegistration(5, glIxtelinTag);
                updateRegistration(6, taggedViewEventHandler);
                if (glIxtelinTag != null) {
                    glIxtelinTagValue = glIxtelinTag.get();
                } else {
                    glIxtelinTagValue = null;
                }
                if (taggedViewEventHandler != null) {
                    taggedEventHandler = taggedViewEventHandler.get();
                } else {
                    taggedEventHandler = null;
                }
            } else {
                glIxtelinTagValue = null;
                taggedEventHandler = null;
            }
            // Read only on model replacement or full rebind. A null model gives a null image path,
            // default picture 0, no attach callback and both band flags false.
            if ((dirty & 0x40004L) != 0 && chatListItemVM != null) {
                defaultProfilePic = chatListItemVM.getDefaultProfilePic();
                viewAttachedCallbackFun = chatListItemVM.getViewAttachedCallbackFun();
                canShowGLBand = chatListItemVM.getCanShowGLBand();
                coverPic = chatListItemVM.getCoverPic();
                canShowH2HBand = chatListItemVM.getCanShowH2HBand();
            } else {
                defaultProfilePic = 0;
                viewAttachedCallbackFun = null;
                canShowGLBand = false;
                coverPic = null;
                canShowH2HBand = false;
            }
            isMuted = (dirty & 0x50004L) != 0 && chatListItemVM != null ? chatListItemVM.isMuted() : false;
            groupNameValue = (dirty & 0x41004L) != 0 && chatListItemVM != null ? chatListItemVM.getGroupName() : null;
            lastMessageSenderName = (dirty & 0x42004L) != 0 && chatListItemVM != null ? chatListItemVM.getLastMessageSenderName() : null;
            if ((dirty & 0x40084L) != 0) {
                if (chatListItemVM != null) {
                    userGlBandVm = chatListItemVM.getUserGlBandVm();
                } else {
                    userGlBandVm = null;
                }
                // Observing the band model at slot 7 lets its own changes push it to the included
                // binding again.
                updateRegistration(7, userGlBandVm);
            } else {
                userGlBandVm = null;
            }
            if ((dirty & 0x40104L) != 0) {
                if (chatListItemVM != null) {
                    userH2HBandVM = chatListItemVM.getUserH2HBandVM();
                } else {
                    userH2HBandVM = null;
                }
                updateRegistration(8, userH2HBandVM);
            } else {
                userH2HBandVM = null;
            }
            if ((dirty & 0x40204L) != 0) {
                ObservableField unreadCountTextField;
                if (chatListItemVM != null) {
                    unreadCountTextField = chatListItemVM.getUnreadCountText();
                } else {
                    unreadCountTextField = null;
                }
                updateRegistration(9, unreadCountTextField);
                if (unreadCountTextField != null) {
                    unreadCountTextValue = (String) unreadCountTextField.get();
                } else {
                    unreadCountTextValue = null;
                }
            } else {
                unreadCountTextValue = null;
            }
            if ((dirty & 0x40404L) != 0) {
                ObservableField bandShimmerLoading;
                if (chatListItemVM != null) {
                    bandShimmerLoading = chatListItemVM.isBandShimmerLoading();
                } else {
                    bandShimmerLoading = null;
                }
                updateRegistration(10, bandShimmerLoading);
                if (bandShimmerLoading != null) {
                    bandShimmerLoadingValue = (Boolean) bandShimmerLoading.get();
                } else {
                    bandShimmerLoadingValue = null;
                }
                shimmerLoading = ViewDataBinding.safeUnbox(bandShimmerLoadingValue);
            } else {
                bandShimmerLoadingValue = null;
                shimmerLoading = false;
            }
            // Read under 0x60004, where 0x20000 is the bit set for property id 49.
            lastMessageTimeValue = (dirty & 0x60004L) != 0 && chatListItemVM != null ? chatListItemVM.getLastMessageTime() : null;
            messageDrawable = (dirty & 0x48004L) != 0 && chatListItemVM != null ? chatListItemVM.getMessageDrawable() : null;
        } else {
            // Nothing relevant is dirty. These defaults are never written, because every mask
            // below fails as well.
            animStartOffsetValue = 0L;
            coverPic = null;
            glIxtelinTagValue = null;
            userGlBandVm = null;
            cardElevation = 0.0f;
            hideAnimation = false;
            fadeInAnimation = 0;
            taggedEventHandler = null;
            userH2HBandVM = null;
            viewAttachedCallbackFun = null;
            animListener = null;
            defaultProfilePic = 0;
            unreadCountShown = null;
            timeTextColor = 0;
            bandShimmerLoadingValue = null;
            unreadCountTextValue = null;
            notTyping = false;
            canShowGLBand = false;
            typingIndicatorTextValue = null;
            canShowH2HBand = false;
            isMuted = false;
            messageDrawable = null;
            typingStatusShown = null;
            lastMessageTextValue = null;
            shimmerLoading = false;
            lastMessageTimeValue = null;
            groupNameValue = null;
            lastMessageSenderName = null;
        }
        if ((dirty & 0x40004L) != 0) {
            // These four writes run only on model replacement or full rebind, because their values
            // come from getters that have no narrower bit.
            ImageBindingAdapters.setImagePath(this.profileImage, coverPic, defaultProfilePic);
            ChatMessageBindingAdapters.setViewAttachedCallback(this.itemLayout, viewAttachedCallbackFun, null);
            VisibilityBindingAdapters.setVisible(this.glBandBinding.getRoot(), Boolean.valueOf(canShowGLBand));
            VisibilityBindingAdapters.setVisible(this.h2hBandBinding.getRoot(), Boolean.valueOf(canShowH2HBand));
        }
        if ((dirty & 0x50004L) != 0) {
            VisibilityBindingAdapters.setVisible(this.muteIcon, Boolean.valueOf(isMuted));
        }
        if ((0x40044L & dirty) != 0) {
            // The root layout gets the handler with a null tag; the unread container below gets
            // the same handler with the GlIxtelin tag value.
            VisibilityBindingAdapters.setEventTag(this.itemLayout, null, taggedEventHandler);
        }
        if ((dirty & 0x40064L) != 0) {
            VisibilityBindingAdapters.setEventTag(this.unreadCountContainer, glIxtelinTagValue, taggedEventHandler);
        }
        if ((dirty & 0x40006L) != 0) {
            // The badge and the count text share one boxed visibility value, so a null field
            // reaches the adapter as null rather than false.
            VisibilityBindingAdapters.setVisible(this.unreadBadge, unreadCountShown);
            this.cardView.setCardElevation(cardElevation);
            this.timeText.setTextColor(timeTextColor);
            VisibilityBindingAdapters.setVisible(this.unreadCountText, unreadCountShown);
        }
        if ((dirty & 0x4080cL) != 0) {
            // Both unread views receive the same animation resource, listener and start offset;
            // hideAnimation is the negation of the show-animation flag.
            VisibilityBindingAdapters.setAnimation(this.unreadBadge, fadeInAnimation, hideAnimation, animListener, Long.valueOf(animStartOffsetValue));
            VisibilityBindingAdapters.setAnimation(this.unreadCountText, fadeInAnimation, hideAnimation, animListener, Long.valueOf(animStartOffsetValue));
        }
        // Under bit 18 alone, so the listener is attached only on a full rebind. The click reads
        // itemVm at click time, so replacing the model needs no new listener.
        if ((0x40000L & dirty) != 0) {
            this.cardView.setOnClickListener(this.itemClickListener);
        }
        if ((dirty & 0x40084L) != 0) {
            // A null item model passes a null band model on to the included binding.
            this.glBandBinding.setViewModel(userGlBandVm);
        }
        if ((dirty & 0x40104L) != 0) {
            this.h2hBandBinding.setViewModel(userH2HBandVM);
        }
        if ((dirty & 0x44004L) != 0) {
            TextViewBindingAdapter.setText(this.lastMessageText, lastMessageTextValue);
        }
        if ((dirty & 0x40005L) != 0) {
            // The last message and the sender are visible only when the typing indicator is not;
            // the indicator itself receives the boxed status.
            VisibilityBindingAdapters.setVisible(this.lastMessageText, Boolean.valueOf(notTyping));
            VisibilityBindingAdapters.setVisible(this.senderName, Boolean.valueOf(notTyping));
            VisibilityBindingAdapters.setVisible(this.typingIndicator, typingStatusShown);
        }
        if ((dirty & 0x48004L) != 0) {
            TextBindingAdapters.setDrawableLeft(this.lastMessageText, messageDrawable);
        }
        if ((dirty & 0x41004L) != 0) {
            TextViewBindingAdapter.setText(this.groupName, groupNameValue);
        }
        if ((0x42004L & dirty) != 0) {
            TextViewBindingAdapter.setText(this.senderName, lastMessageSenderName);
        }
        if ((0x60004L & dirty) != 0) {
            TextViewBindingAdapter.setText(this.timeText, lastMessageTimeValue);
        }
        if ((dirty & 0x40014L) != 0) {
            TextViewBindingAdapter.setText(this.typingIndicator, typingIndicatorTextValue);
        }
        if ((0x40204L & dirty) != 0) {
            TextViewBindingAdapter.setText(this.unreadCountText, unreadCountTextValue);
        }
        if ((dirty & 0x40404L) != 0) {
            // Visibility uses the boxed value, while the shimmer state uses the unboxed one, with
            // null counting as false.
            VisibilityBindingAdapters.setVisible(this.bandShimmer, bandShimmerLoadingValue);
            VisibilityBindingAdapters.setShimmerVisibility(this.bandShimmer, shimmerLoading);
        }
        // These run last, after the band view models were set above, so the bands bind against the
        // current models.
        executeBindingsOn(this.glBandBinding);
        executeBindingsOn(this.h2hBandBinding);
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        // Reads the model at click time. A null model or a null handler makes the click do
        // nothing, and the listener id is not used because only one listener exists.
        ChatListItemVM chatListItemVM = this.itemVm;
        int i2 = 0;
        int i3 = chatListItemVM != null ? 1 : 0;
        if (i3 != 0) {
            ChatListItemVM.ChatListItemListener handler = chatListItemVM.getHandler();
            if (handler != null) {
                i2 = 1;
            }
            if (i2 != 0) {
                handler.onChatListItemClick(chatListItemVM);
            }
        }
    }

    static {
        // 19 is the same total view count that the constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includedLayouts;
        // Index 4 is the ConstraintLayout that hosts the two bands; they land at indices 14 and
        // 15, which the constructor casts to the band bindings.
        includedLayouts.setIncludes(4, new String[]{"layout_chat_list_item_gl_band", "layout_chat_list_item_h2h_band"}, new int[]{14, 15}, new int[]{2131558808, 2131558809});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The views at indices 16 to 18 are located but not kept in fields.
        sparseIntArray.put(2131363236, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(2131362611, 18);
    }
}
