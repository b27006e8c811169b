/*
 * Binds a ChatMessageVM to a chat row that holds a shared team card. It sets the timestamp and
 * caption text, chooses between the caption and footer containers, runs the highlight animation,
 * and passes data to two included child bindings: a team card and a reactions row. Changes arrive
 * through setViewModel or through observable callbacks in onFieldChange, which OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes a snapshot of the flags, clears
 * them, reapplies only the groups whose mask matches, and finally runs both child bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public class AdapterChatSelfDynamicTeamCardBindingImpl extends AdapterChatSelfDynamicTeamCardBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    // Bit flags marking which parts of the binding must be re-executed
    private long dirtyFlags;
    private final FrameLayout footerContainer;
    private final LayoutChatDynamicTeamCardBinding haptikSdkManager;
    private final FrameLayout captionContainer;
    private final LinearLayout messageLayout;
    private final CustomTextView timestampText;
    private final ChatReactionsBinding reactionsBinding;

    static {
        // There are ten binding slots. The root (slot 0) includes the reactions layout, bound into
        // slot 8, and the layout at slot 1 includes the team card, bound into slot 7.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558811});
        INCLUDES.setIncludes(1, new String[]{"layout_chat_dynamic_team_card"}, new int[]{7}, new int[]{2131558803});
        VIEW_IDS = new SparseIntArray();
        // Slot 9 is located by view id instead of by tag, and no field keeps it.
        VIEW_IDS.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 9);
    }

    public AdapterChatSelfDynamicTeamCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array indexed by these slots; the
        // private constructor casts each entry to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private AdapterChatSelfDynamicTeamCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable registration slots used below (view model, highlight flag,
        // reactions object); slots 3 and 4 become the text views held by the base class.
        super(bindingComponent, root, 3, (LinkableCustomTextView) bindings[3], (CustomTextView) bindings[4]);
        this.dirtyFlags = -1;
        this.messageLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.messageLayout.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding) bindings[8];
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[1]).setTag(null);
        this.haptikSdkManager = (LayoutChatDynamicTeamCardBinding) bindings[7];
        setContainedBinding(this.haptikSdkManager);
        this.captionContainer = (FrameLayout) bindings[2];
        this.captionContainer.setTag(null);
        this.footerContainer = (FrameLayout) bindings[5];
        this.footerContainer.setTag(null);
        this.timestampText = (CustomTextView) bindings[6];
        this.timestampText.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // This leaves only bit 16 set, so the first executeBindings applies every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because every mask in executeBindings includes it; the
            // children are invalidated as well so that they fully rebind too.
            this.dirtyFlags = 16;
        }
        this.haptikSdkManager.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are read under the lock; the children are asked
            // afterwards.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.haptikSdkManager.hasPendingBindings()) {
            return true;
        } else if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false so that the caller knows it
        // was not handled.
        if (7 == variableId) {
            setViewModel((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM ViewModel) {
        // Registering in slot 0 makes the view model's change notifications come back to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.haptikSdkManager.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the view model, 1 the highlight flag and 2
        // the reactions object.
        switch (localFieldId) {
            case 0:
                return onChange0(fieldId);
            case 1:
                return onChange1(fieldId);
            case 2:
                return onChange2(fieldId);
            default:
                return false;
        }
    }

    private boolean onChange0(int fieldId) {
        // A whole-object change (id 0) sets bit 1 and so reruns every group. Id 57 sets bit 8,
        // which only mask 27 contains, so it reruns the highlight and leaves the text alone. Any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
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

    private boolean onChange1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChange2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        IMessage message;
        ObservableBoolean messageHighlight;
        long dirtyFlags2;
        int tagID = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during this pass sets bits for the next pass and is not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isMessageHighlight = false;
        int hightlightDrawble = 0;
        TeamShareCardVm dynamicTeamShareCard = null;
        String timestamp = null;
        boolean hasCaption = false;
        String captionMessage = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        ChatReactionsVM reactionsBindingVm = null;
        IMessageViewTouchListener iMessageViewTouchListener = null;
        boolean isCaptionEmpty = false;
        boolean highLightNeeded = false;
        Animator.AnimatorListener animationListener = null;
        ChatMessageVM viewModel = this.viewModel;
        int colorFrom;
        int colorTo;
        // 31 covers all five bits.
        if ((31 & dirtyFlags2) != 0) {
            // 17 is bits 1 and 16, so only a new view model or a full invalidation recomputes the
            // text, listeners and caption values.
            if ((17 & dirtyFlags2) != 0) {
                TeamShareCardModel teamShareCardModel;
                if (viewModel != null) {
                    tagID = viewModel.getTagID();
                }
                if (viewModel != null) {
                    message = viewModel.getIMessage();
                } else {
                    message = null;
                }
                if (viewModel != null) {
                    iMessageViewTouchListener = viewModel.getViewLongPressListener();
                }
                if (viewModel != null) {
                    dynamicTeamShareCard = viewModel.getDynamicTeamShareCard();
                }
                if (viewModel != null) {
                    onLinkClickListener = viewModel.getOnLinkClickListener();
                }
                if (message != null) {
                    timestamp = message.getReadableTimestamp();
                }
                if (dynamicTeamShareCard != null) {
                    teamShareCardModel = dynamicTeamShareCard.getTeamShareCardModel();
                } else {
                    teamShareCardModel = null;
                }
                if (dynamicTeamShareCard != null) {
                    captionMessage = dynamicTeamShareCard.getTeamShareCaptionMessage();
                }
                String caption = null;
                if (teamShareCardModel != null) {
                    caption = teamShareCardModel.getCaption();
                }
                // A null caption leaves isCaptionEmpty false and hasCaption true. For example, ""
                // hides the caption container and shows the footer, while null shows the caption
                // container and hides the footer.
                isCaptionEmpty = false;
                if (caption != null) {
                    isCaptionEmpty = caption.isEmpty();
                }
                hasCaption = !isCaptionEmpty;
            }
            // 27 is bits 1, 2, 8 and 16. If only the highlight flag flips, dirtyFlags is 2: 27&2
            // is non-zero, so this block runs, while 17&2 is zero, so the text is not rebound.
            if ((27 & dirtyFlags2) != 0) {
                messageHighlight = null;
                if (viewModel != null) {
                    highLightNeeded = viewModel.isMessageHighLightNeeded();
                }
                if (viewModel != null) {
                    animationListener = viewModel.getAnimatorListener();
                }
                if (viewModel != null) {
                    messageHighlight = viewModel.isMessageHighlight();
                }
                if (viewModel != null) {
                    hightlightDrawble = viewModel.getHightlightDrawble();
                }
                // Re-registering on each pass tracks whichever ObservableBoolean the view model
                // now returns, so its flips come back as bit 2.
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    isMessageHighlight = messageHighlight.get();
                }
            }
            // 21 is bits 1, 4 and 16; changes to the reactions object come back through
            // registration slot 2 as bit 4.
            if ((21 & dirtyFlags2) != 0) {
                if (viewModel != null) {
                    reactionsBindingVm = viewModel.getReactions();
                }
                updateRegistration(2, reactionsBindingVm);
            }
        }
        // These checks use the same masks as the computation above, so a value is only applied in
        // a pass that computed it.
        if ((17 & dirtyFlags2) != 0) {
            ChatMessageBindingAdapters.setLongPressListener(this.messageLayout, iMessageViewTouchListener);
            ChatMessageBindingAdapters.setMessageTag(this.messageLayout, viewModel, Integer.valueOf(tagID));
            this.haptikSdkManager.setViewModel(dynamicTeamShareCard);
            VisibilityBindingAdapters.setVisible(this.captionContainer, Boolean.valueOf(hasCaption));
            VisibilityBindingAdapters.setVisible(this.footerContainer, Boolean.valueOf(isCaptionEmpty));
            TextViewBindingAdapter.setText(this.timestampText, timestamp);
            TextViewBindingAdapter.setText(this.messageText, captionMessage);
            ChatMessageBindingAdapters.setOnLinkClickListener(this.messageText, onLinkClickListener);
            // The same timestamp is written to both timestampText and timeText.
            TextViewBindingAdapter.setText(this.timeText, timestamp);
        }
        if ((27 & dirtyFlags2) != 0) {
            // Both colors are read from resources on each highlight pass and passed, together with
            // the listener and flags, to the highlight adapter.
            colorFrom = getColorFromResource(this.messageLayout, 2131099702);
            colorTo = getColorFromResource(this.messageLayout, 2131100852);
            ChatMessageBindingAdapters.setHighlight(this.messageLayout, colorFrom, colorTo, 5000L, highLightNeeded, animationListener, isMessageHighlight, Integer.valueOf(hightlightDrawble));
        }
        if ((21 & dirtyFlags2) != 0) {
            this.reactionsBinding.setVm(reactionsBindingVm);
        }
        // Marking the team card as the user's own happens only on a full invalidation, not when the view
        // model changes.
        if ((16 & dirtyFlags2) != 0) {
            this.haptikSdkManager.setIsSelected(Boolean.valueOf(true));
        }
        // The children run on every pass, even when this binding's flags are zero, so their own
        // pending changes are applied here.
        executeBindingsOn(this.haptikSdkManager);
        executeBindingsOn(this.reactionsBinding);
    }
}
