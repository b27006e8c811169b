/*
 * Binds a chat message from another user that carries a shared team card. A ChatMessageVM arrives
 * through setVm or setVariable and supplies the sender name, avatar, timestamps, highlight state,
 * reaction count and team-share card; executeBindings pushes these into the views and into two
 * included bindings, one for the team card and one for reactions. Observables are registered with
 * updateRegistration, and onFieldChange turns each change into a bit in dirtyFlags.
 * executeBindings then rebinds only the views whose mask bits are set. Tapping the avatar goes
 * through a ClickCallback to onCallbackClick, which asks the message handler for the sender's
 * profile.
 */
package o;

import android.animation.Animator;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AdapterChatOtherDynamicTeamCardBinding extends ChatOtherDynamicTeamCardBinding implements ClickCallback.Listener {

    /**
     * Describes the two included layouts: at index 3 the reactions layout fills slot 13, and at
     * index 5 the team card layout fills slot 12. The constructor casts those slots to the
     * included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout_message view id to slot 14 of the bound-view array, so mapBindings can place
     * that view by its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 highlight, 0x2 reaction count, 0x4
     * reactions, 0x8 pre-round lock, 0x10 the vm itself, 0x20/0x40/0x80 three vm properties, and
     * 0x100 a full rebind. Starting at -1 sets every bit before the first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout messageRoot;
    private final FrameLayout messageContainer;
    private final FrameLayout emptyCaptionContainer;
    private final CustomTextView teamCardTimestamp;
    private final ChatReactionsBinding reactionsBinding;
    private final LayoutChatDynamicTeamCardBinding teamCardBinding;
    private final CardView teamCard;
    private final FrameLayout captionContainer;
    /**
     * Reports source id 1 back to onCallbackClick; it is attached to the avatar only on a full
     * rebind.
     */
    private final View.OnClickListener profileClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{13}, new int[]{2131558811});
        sIncludes.setIncludes(5, new String[]{"layout_chat_dynamic_team_card"}, new int[]{12}, new int[]{2131558803});
        sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 14);
    }

    /**
     * sourceId is not checked because this binding creates one ClickCallback only. Returns without
     * action when the vm, its message handler or its message is null; otherwise it requests the
     * profile by sender id and team name.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        ChatMessageVM chatMessageVM = this.vm;
        boolean hasVm = chatMessageVM != null;
        if (!hasVm) return;
        IMessageHandler iMessageHandler = chatMessageVM.getMessageHandler();
        boolean hasHandler = iMessageHandler != null;
        if (!hasHandler) return;
        IMessage iMessage = chatMessageVM.getIMessage();
        boolean hasMessage = iMessage != null;
        if (!hasMessage) return;
        iMessageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
    }

    /**
     * Registering on slot 4 routes the vm's property changes to onChangeVm. Bit 0x10 marks every
     * block that reads the vm, and 7 is the variable id that setVariable accepts. A null vm is
     * allowed and binds every view to its empty default.
     */
    public void setVm(ChatMessageVM chatMessageVM) {
        this.updateRegistration(4, chatMessageVM);
        this.vm = chatMessageVM;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Only variable id 7 is handled; any other id returns false and changes nothing. A
     * non-ChatMessageVM value for id 7 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (7 == variableId) {
            this.setVm((ChatMessageVM) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Collects the 15 views and included bindings of the inflated layout into an array indexed by
     * slot, then hands that array to the private constructor.
     */
    public AdapterChatOtherDynamicTeamCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Takes each view out of its slot and clears the tag that mapBindings left on it. It adopts
     * the two included bindings so their pending state follows this one. invalidateAll at the end
     * forces the first full bind.
     */
    private AdapterChatOtherDynamicTeamCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // 5 is the number of observable slots this binding registers; ids 0 to 4 are the ones
        // onFieldChange dispatches on.
        super(dataBindingComponent, view, 5, (LinearLayout)objectArray[5], (CircularImageView)objectArray[2], (LinkableCustomTextView)objectArray[9], (CustomTextView)objectArray[8], (CustomTextView)objectArray[4]);
        this.teamCardContainer.setTag(null);
        this.profileImage.setTag(null);
        this.messageRoot = (LinearLayout)objectArray[0];
        this.messageRoot.setTag(null);
        this.messageContainer = (FrameLayout)objectArray[1];
        this.messageContainer.setTag(null);
        this.emptyCaptionContainer = (FrameLayout)objectArray[10];
        this.emptyCaptionContainer.setTag(null);
        this.teamCardTimestamp = (CustomTextView)objectArray[11];
        this.teamCardTimestamp.setTag(null);
        ((LinearLayout)objectArray[3]).setTag(null);
        this.reactionsBinding = (ChatReactionsBinding)objectArray[13];
        this.setContainedBinding(this.reactionsBinding);
        this.teamCardBinding = (LayoutChatDynamicTeamCardBinding)objectArray[12];
        this.setContainedBinding(this.teamCardBinding);
        this.teamCard = (CardView)objectArray[6];
        this.teamCard.setTag(null);
        this.captionContainer = (FrameLayout)objectArray[7];
        this.captionContainer.setTag(null);
        this.teamShareCaption.setTag(null);
        this.messageTimestamp.setTag(null);
        this.senderNameText.setTag(null);
        this.setRootTag(view);
        this.profileClickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    /**
     * Passes the owner on to both included bindings so they observe under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.teamCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change on registered slot 0–4 to the handler for that slot; slot 0 falls out of the
     * switch into the highlight handler. The return value tells the framework whether a rebind is
     * needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeVm(fieldId);
            }
            case 3: {
                return this.onChangeRoundLock(fieldId);
            }
            case 2: {
                return this.onChangeReactions(fieldId);
            }
            case 1: {
                return this.onChangeCount(fieldId);
            }
            case 0: 
        }
        return this.onChangeMessageHighlight(fieldId);
    }

    /**
     * Field id 0 means the whole observable changed, and only then is bit 0x1 set. The count,
     * reactions and round-lock handlers follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoundLock(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Apart from a whole-vm change, three property ids get their own bits so executeBindings
     * redoes only their blocks. 57 sets 0x20 for the highlight, 93 sets 0x40 for avatar visibility
     * and 97 sets 0x80 for sender-name visibility; other ids are ignored.
     */
    private boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 93) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 97) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets only the full-rebind bit 0x100, which every mask in executeBindings includes. Both
     * included bindings are invalidated too before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.teamCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending work exists if this binding or either included binding still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.teamCardBinding.hasPendingBindings()) return true;
        if (this.reactionsBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reading and clearing the bits under one lock means a change that arrives during the pass
        // sets new bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatMessageVM chatMessageVM = this.vm;
        float paddingBottom = 0.0F;
        Function0<Unit> getTeamClickedListener = null;
        Boolean noValue = null;
        IMessageViewTouchListener viewLongPressListener;
        String readableTimestamp;
        TeamShareCardVm dynamicTeamShareCard;
        String teamShareCaptionMessage;
        Animator.AnimatorListener animatorListener;
        String profilePicUrl;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String senderName;
        ChatReactionsVM reactions;
        int cardColor;
        int tagID;
        int hightlightDrawble;
        boolean showProfilePic;
        boolean captionEmpty;
        boolean teamShareInChatEnabled;
        boolean hasCaption;
        boolean messageHighLightNeeded;
        boolean highlighted;
        boolean showUserTeamName;
        // 0x1FF covers every change bit. When none is set, the else branch gives each value its
        // default and no view of this binding is touched.
        if ((0x1FFL & dirty) != 0L) {
            // 0x110 means the vm was replaced or a full rebind is due. A null vm or null message
            // leaves the listeners, texts and URL null and tagID at 0.
            if ((dirty & 0x110L) != 0L) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    iMessage = chatMessageVM.getIMessage();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                    tagID = chatMessageVM.getTagID();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                } else {
                    iMessage = null;
                    onLinkClickListener = null;
                    viewLongPressListener = null;
                    tagID = 0;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    senderName = iMessage.getSenderName();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    sender = null;
                    senderName = null;
                }
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                readableTimestamp = null;
                onLinkClickListener = null;
                viewLongPressListener = null;
                profilePicUrl = null;
                senderName = null;
                tagID = 0;
            }
            // 0x131 covers the highlight observable, vm property 57, vm replacement and a full
            // rebind. Registering slot 0 again moves the listener to the current highlight
            // observable, so toggling it later sets bit 0x1.
            if ((dirty & 0x131L) != 0L) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                } else {
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                this.updateRegistration(0, messageHighlight);
                highlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                animatorListener = null;
                highlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Read only when 0x150 is set and a vm exists; otherwise the avatar is treated as not
            // shown.
            showProfilePic = (dirty & 0x150L) != 0L && chatMessageVM != null ? chatMessageVM.getShowProfilePic() : false;
            // 0x116 covers the count, the reactions object, the vm and a full rebind. Both
            // observables are registered again on slots 2 and 1 so that later changes land here.
            long reactionsDirty = dirty & 0x116L;
            if (reactionsDirty != 0L) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                this.updateRegistration(2, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                int hasReactions = 1;
                this.updateRegistration(1, count);
                // safeUnbox turns a null count into 0. For example, a count of 3 gives
                // hasReactions 1 and the first dimension, while 0 or null gives 0 and the second,
                // so the bottom padding tracks whether there are reactions.
                if (ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) <= 0) {
                    hasReactions = 0;
                }
                if (reactionsDirty != 0L) {
                    dirty |= hasReactions != 0 ? 1024L : 512L;
                }
                Resources resources;
                int dimenRes;
                if (hasReactions != 0) {
                    resources = this.messageContainer.getResources();
                    dimenRes = 2131165386;
                } else {
                    resources = this.messageContainer.getResources();
                    dimenRes = 2131165378;
                }
                paddingBottom = resources.getDimension(dimenRes);
            } else {
                reactions = null;
            }
            if ((dirty & 0x190L) != 0L && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            // 0x118 means the pre-round lock changed, the vm was replaced or a full rebind is due.
            long teamCardDirty = dirty & 0x118L;
            if (teamCardDirty != 0L) {
                if (chatMessageVM != null) {
                    dynamicTeamShareCard = chatMessageVM.getDynamicTeamShareCard();
                } else {
                    dynamicTeamShareCard = null;
                }
                // Card fields are read only on 0x110, so a change to the lock alone leaves them at
                // their defaults. The views that show these fields are updated only under 0x110,
                // so those defaults are never applied.
                if ((dirty & 0x110L) != 0L) {
                    TeamShareCardModel teamShareCardModel;
                    if (dynamicTeamShareCard != null) {
                        teamShareCardModel = dynamicTeamShareCard.getTeamShareCardModel();
                        getTeamClickedListener = dynamicTeamShareCard.getOnGetTeamClickedListener();
                        teamShareInChatEnabled = dynamicTeamShareCard.isTeamShareInChatEnabled();
                        teamShareCaptionMessage = dynamicTeamShareCard.getTeamShareCaptionMessage();
                    } else {
                        teamShareCardModel = null;
                        getTeamClickedListener = null;
                        teamShareCaptionMessage = null;
                        teamShareInChatEnabled = false;
                    }
                    String caption;
                    if (teamShareCardModel != null) {
                        caption = teamShareCardModel.getCaption();
                    } else {
                        caption = null;
                    }
                    // An empty caption gives captionEmpty true and hasCaption false: the
                    // empty-caption container shows and the caption container hides. A null
                    // caption or null model gives captionEmpty false and hasCaption true.
                    if (caption != null) {
                        captionEmpty = caption.isEmpty();
                    } else {
                        captionEmpty = false;
                    }
                    hasCaption = !captionEmpty;
                } else {
                    getTeamClickedListener = null;
                    teamShareCaptionMessage = null;
                    captionEmpty = false;
                    teamShareInChatEnabled = false;
                    hasCaption = false;
                }
                ObservableField preRoundLock;
                if (dynamicTeamShareCard != null) {
                    preRoundLock = dynamicTeamShareCard.isPreRoundLock();
                } else {
                    preRoundLock = null;
                }
                this.updateRegistration(3, preRoundLock);
                // A null observable, or a null value inside it, unboxes to false, which picks the
                // unlocked card colour.
                boolean locked = ViewDataBinding.safeUnbox(preRoundLock != null
                        ? (Boolean) preRoundLock.get() : noValue);
                if (teamCardDirty != 0L) {
                    dirty |= locked ? 4096L : 2048L;
                }
                CardView card;
                int colorRes;
                if (locked) {
                    card = this.teamCard;
                    colorRes = 2131099829;
                } else {
                    card = this.teamCard;
                    colorRes = 2131099823;
                }
                cardColor = getColorFromResource(card, colorRes);
            } else {
                dynamicTeamShareCard = null;
                teamShareCaptionMessage = null;
                cardColor = 0;
                captionEmpty = false;
                teamShareInChatEnabled = false;
                hasCaption = false;
            }
        } else {
            viewLongPressListener = null;
            readableTimestamp = null;
            dynamicTeamShareCard = null;
            getTeamClickedListener = null;
            teamShareCaptionMessage = null;
            animatorListener = null;
            profilePicUrl = null;
            onLinkClickListener = null;
            senderName = null;
            reactions = null;
            paddingBottom = 0.0F;
            cardColor = 0;
            showUserTeamName = false;
            tagID = 0;
            hightlightDrawble = 0;
            showProfilePic = false;
            captionEmpty = false;
            teamShareInChatEnabled = false;
            hasCaption = false;
            messageHighLightNeeded = false;
            highlighted = false;
        }
        // On a full rebind only, the avatar listener is attached once and the team card's selected
        // state is reset to false.
        if ((dirty & 0x100L) != 0L) {
            this.profileImage.setOnClickListener(this.profileClickListener);
            this.teamCardBinding.setIsSelected(Boolean.valueOf(false));
        }
        if ((dirty & 0x150L) != 0L) {
            VisibilityBindingAdapters.setInvisibility(this.profileImage, Boolean.valueOf(showProfilePic));
        }
        // The same default profile drawable is passed for both image fallbacks. The one readable
        // timestamp fills both teamCardTimestamp and messageTimestamp below.
        if ((dirty & 0x110L) != 0L) {
            ImageBindingAdapters.loadImage(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatMessageBindingAdapters.setLongPressListener(this.messageRoot, viewLongPressListener);
            ChatMessageBindingAdapters.setMessageTag(this.messageRoot, chatMessageVM, Integer.valueOf(tagID));
            VisibilityBindingAdapters.setVisible(this.emptyCaptionContainer, Boolean.valueOf(captionEmpty));
            TextViewBindingAdapter.setText(this.teamCardTimestamp, readableTimestamp);
            this.teamCardBinding.setViewModel(dynamicTeamShareCard);
            VisibilityBindingAdapters.setVisible(this.teamCard, Boolean.valueOf(teamShareInChatEnabled));
            BindingUtils.setOnClick(this.teamCard, getTeamClickedListener);
            VisibilityBindingAdapters.setVisible(this.captionContainer, Boolean.valueOf(hasCaption));
            TextViewBindingAdapter.setText(this.teamShareCaption, teamShareCaptionMessage);
            ChatMessageBindingAdapters.setOnLinkClickListener(this.teamShareCaption, onLinkClickListener);
            TextViewBindingAdapter.setText(this.messageTimestamp, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        // Reruns whenever the highlight observable, property 57 or the vm changes. It passes the
        // current highlight value read above, together with the need flag, the drawable and the
        // vm's animator listener.
        if ((dirty & 0x131L) != 0L) {
            LinearLayout layout = this.messageRoot;
            ChatMessageBindingAdapters.setHighlight(layout, getColorFromResource(layout, 2131099702),
                    getColorFromResource(this.messageRoot, 2131100852), 5000L, messageHighLightNeeded, animatorListener, highlighted,
                    Integer.valueOf(hightlightDrawble));
        }
        if ((dirty & 0x116L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.messageContainer, paddingBottom);
        }
        // The reactions vm is handed to the included binding only when the reactions object or the
        // vm may have changed; a change to the count alone just redoes the padding.
        if ((dirty & 0x114L) != 0L) {
            this.reactionsBinding.setVm(reactions);
        }
        if ((dirty & 0x118L) != 0L) {
            this.teamCard.setCardBackgroundColor(cardColor);
        }
        if ((dirty & 0x190L) != 0L) {
            VisibilityBindingAdapters.setVisible(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // The included bindings are flushed at the end of every pass, even when no bit of this
        // binding was set.
        this.executeBindingsOn(this.teamCardBinding);
        this.executeBindingsOn(this.reactionsBinding);
    }

}
