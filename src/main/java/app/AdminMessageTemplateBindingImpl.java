/*
 * Binds a ChatMessageVM to an admin message row with a title, subtitle, icon and call-to-action
 * button, plus a highlight state and two included layouts for reactions and a dynamic contest
 * card. Setting the view model, or a change in one of four observed objects, sets a bit in
 * dirtyFlags. executeBindings takes and clears those bits under the lock, reads only the values
 * the set bits call for, pushes them to the views and then runs both child bindings. invalidateAll
 * sets the full-refresh bit and also invalidates both children. Each pass re-registers the
 * observed objects, so listeners follow whichever reactions, template or highlight object is
 * current.
 */
package app;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import common.DynamicChatContestCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import o.BindingUtils;
import o.ChatMessageBindingAdapters;
import o.ChatReactionsBinding;
import o.ImageBindingAdapters;
import o.VisibilityBindingAdapters;

public class AdminMessageTemplateBindingImpl extends AdminMessageTemplateBinding {
    /**
     * Eight bound views; the static block marks which of these slots are filled by included child
     * layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewIds = null;
    /**
     * Pending-change bits: 1 reactions, 2 admin template, 4 chat message, 8 highlight flag, 16
     * full refresh. The field starts at -1 (all bits set), and the constructor's invalidateAll
     * replaces that value.
     */
    private long dirtyFlags = -1;
    private final ChatReactionsBinding reactionsBinding;
    private final DynamicChatContestCardBinding contestCardBinding;
    private final LinearLayout messageContainer;

    static {
        // The root view in slot 0 hosts the reactions include, whose binding is stored in slot 7.
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{7}, new int[]{2131558811});
        // The container in slot 5 hosts the contest card include, whose binding is stored in slot
        // 6.
        includedLayouts.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{6}, new int[]{2131558802});
    }

    public AdminMessageTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills the 8-slot array, using the include table to place the
        // child bindings in slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private AdminMessageTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the observed ids 0 to 3 that onFieldChange handles;
        // slots 1 to 4 are passed up as the typed icon and text views.
        super(bindingComponent, root, 4, (D11TextView) bindings[4], (ImageView) bindings[1], (D11TextView) bindings[3], (D11TextView) bindings[2]);
        this.messageContainer = (LinearLayout) bindings[0];
        this.messageContainer.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding) bindings[7];
        // Registers the reactions binding as a child of this binding, so its rebinds are driven
        // through this parent.
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[5]).setTag(null);
        this.contestCardBinding = (DynamicChatContestCardBinding) bindings[6];
        setContainedBinding(this.contestCardBinding);
        this.ctaButton.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first full bind: bit 16 makes every branch of executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 16 alone matches every mask in executeBindings
            // (21, 22, 20, 28), so every view is rebound.
            this.dirtyFlags = 16;
        }
        // The children are invalidated too, so a full refresh also redraws the included layouts.
        this.contestCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the parent reports dirty until both
        // included bindings have bound.
        if (this.contestCardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 (the chat message) is handled; any other id returns false.
        if (1 == variableId) {
            setChatMessage((ChatMessageVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setChatMessage(ChatMessageVM ChatMessage) {
        // Slot 2 starts observing the new view model, so its later notifications reach
        // onChatMessageChanged and set bit 4.
        updateRegistration(2, ChatMessage);
        this.chatMessage = ChatMessage;
        synchronized (this) {
            // Bit 4 is part of every sub-mask, so a new view model re-reads reactions, the
            // template and the highlight, and rebinds every view.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contestCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration slots: 0 reactions, 1 template, 2 chat
        // message, 3 the highlight ObservableBoolean.
        switch (localFieldId) {
            case 0:
                return onReactionsChanged(fieldId);
            case 1:
                return onAdminMessageTemplateChanged(fieldId);
            case 2:
                return onChatMessageChanged(fieldId);
            case 3:
                return onMessageHighlightChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onReactionsChanged(int fieldId) {
        // Only fieldId 0 (a whole-object change) marks the binding dirty and returns true to
        // request a rebind; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onAdminMessageTemplateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChatMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onMessageHighlightChanged(int fieldId) {
        // For an ObservableBoolean, fieldId 0 is its value change, so toggling the highlight sets
        // bit 8 and only the highlight branch runs again.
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
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessage = this.chatMessage;
        ChatReactionsVM reactions;
        CharSequence cta;
        String subtitle;
        IMessageViewTouchListener viewLongPressListener;
        Function1<Boolean, Unit> viewAttachedCallbackFun;
        Animator.AnimatorListener animatorListener;
        String iconUrl;
        String title;
        Function0<Unit> onCtaClicked;
        DynamicChatContestCardVM chatDynamicContestCard;
        boolean shouldShowIcon;
        boolean shouldShowSubtitle;
        int hightlightDrawble;
        boolean shouldShowCta;
        boolean messageHighlighted;
        boolean shouldShowTitle;
        float subtitleTopMargin;
        float titleTopMargin;
        // 31 covers every bit. When none is set, the else branch leaves every value null, false or
        // zero, and no view is touched.
        if ((dirtyFlags & 31) != 0) {
            // 21 means reactions, chat message or full refresh. Re-registering slot 0 moves the
            // listener to the current reactions object, or to none when it is null.
            if ((dirtyFlags & 21) != 0) {
                reactions = chatMessage != null ? chatMessage.getReactions() : null;
                updateRegistration(0, reactions);
            } else {
                reactions = null;
            }
            AdminMessageTemplateVM adminMessageTemplate = null;
            // 22 means template, chat message or full refresh. Otherwise adminMessageTemplate
            // stays null and the defaults below are used, but they are never applied, because the
            // view writes are gated by the same mask.
            if ((dirtyFlags & 22) != 0) {
                adminMessageTemplate = chatMessage != null ? chatMessage.getAdminMessageTemplate() : null;
                updateRegistration(1, adminMessageTemplate);
            }
            if (adminMessageTemplate != null) {
                subtitle = adminMessageTemplate.getSubtitle();
                shouldShowCta = adminMessageTemplate.getShouldShowCta();
                subtitleTopMargin = adminMessageTemplate.getSubtitleTopMargin();
                iconUrl = adminMessageTemplate.getIconUrl();
                title = adminMessageTemplate.getTitle();
                shouldShowIcon = adminMessageTemplate.getShouldShowIcon();
                shouldShowTitle = adminMessageTemplate.getShouldShowTitle();
                shouldShowSubtitle = adminMessageTemplate.getShouldShowSubtitle();
                titleTopMargin = adminMessageTemplate.getTitleTopMargin();
                onCtaClicked = adminMessageTemplate.getOnCtaClicked();
                cta = adminMessageTemplate.getCta();
            } else {
                cta = null;
                subtitle = null;
                iconUrl = null;
                title = null;
                onCtaClicked = null;
                shouldShowCta = false;
                subtitleTopMargin = 0.0f;
                shouldShowIcon = false;
                shouldShowTitle = false;
                shouldShowSubtitle = false;
                titleTopMargin = 0.0f;
            }
            // 20 means chat message or full refresh. These three values are not observed, so they
            // refresh only when the view model is set or invalidated.
            if ((dirtyFlags & 20) != 0 && chatMessage != null) {
                viewLongPressListener = chatMessage.getViewLongPressListener();
                viewAttachedCallbackFun = chatMessage.getViewAttachedCallbackFun();
                chatDynamicContestCard = chatMessage.getChatDynamicContestCard();
            } else {
                viewLongPressListener = null;
                viewAttachedCallbackFun = null;
                chatDynamicContestCard = null;
            }
            // 28 covers highlight, chat message and full refresh. Example: if only the highlight
            // toggles, flags = 8, so 8 & 28 matches while 21, 22 and 20 do not, and only
            // setHighlight runs.
            if ((dirtyFlags & 28) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessage != null) {
                    animatorListener = chatMessage.getAnimatorListener();
                    messageHighlight = chatMessage.isMessageHighlight();
                    hightlightDrawble = chatMessage.getHightlightDrawble();
                } else {
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                }
                updateRegistration(3, messageHighlight);
                // A missing ObservableBoolean reads as not highlighted.
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                animatorListener = null;
                hightlightDrawble = 0;
                messageHighlighted = false;
            }
        } else {
            reactions = null;
            cta = null;
            subtitle = null;
            viewLongPressListener = null;
            viewAttachedCallbackFun = null;
            animatorListener = null;
            iconUrl = null;
            title = null;
            onCtaClicked = null;
            chatDynamicContestCard = null;
            shouldShowIcon = false;
            shouldShowSubtitle = false;
            hightlightDrawble = 0;
            shouldShowCta = false;
            messageHighlighted = false;
            shouldShowTitle = false;
            subtitleTopMargin = 0.0f;
            titleTopMargin = 0.0f;
        }
        // The long-press listener, the attach callback and the contest card view model all come
        // from the view model instance itself.
        if ((dirtyFlags & 20) != 0) {
            ChatMessageBindingAdapters.setLongPressListener(this.messageContainer, viewLongPressListener);
            ChatMessageBindingAdapters.setViewAttachedCallback(this.messageContainer, viewAttachedCallbackFun, null);
            this.contestCardBinding.setViewModel(chatDynamicContestCard);
        }
        if ((dirtyFlags & 28) != 0) {
            LinearLayout container = this.messageContainer;
            // Sends two color resources, the animator listener, the current highlight state and
            // the drawable id to the adapter; the drawable id is 0 when there is no view model.
            ChatMessageBindingAdapters.setHighlight(container, getColorFromResource(container, 2131099702),
                    getColorFromResource(this.messageContainer, 2131100852), 0L, false, animatorListener,
                    messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 21) != 0) {
            this.reactionsBinding.setVm(reactions);
        }
        // Every template view refreshes together. With a null template, the texts and click
        // handler are set to null and each visibility to false.
        if ((dirtyFlags & 22) != 0) {
            BindingUtils.setOnClick(this.ctaButton, onCtaClicked);
            TextViewBindingAdapter.setText(this.ctaButton, cta);
            VisibilityBindingAdapters.setVisible(this.ctaButton, Boolean.valueOf(shouldShowCta));
            VisibilityBindingAdapters.setVisible(this.iconView, Boolean.valueOf(shouldShowIcon));
            ImageBindingAdapters.loadImage(this.iconView, iconUrl, null, null, false, null, null, null);
            ViewBindingAdapter.setPaddingTop(this.subtitleView, subtitleTopMargin);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            VisibilityBindingAdapters.setVisible(this.subtitleView, Boolean.valueOf(shouldShowSubtitle));
            ViewBindingAdapter.setPaddingTop(this.titleView, titleTopMargin);
            TextViewBindingAdapter.setText(this.titleView, title);
            VisibilityBindingAdapters.setVisible(this.titleView, Boolean.valueOf(shouldShowTitle));
        }
        // The children bind last, after their view models were set above, so they draw the new
        // values in this same pass.
        executeBindingsOn(this.contestCardBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
