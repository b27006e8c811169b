/*
 * Binds a one-to-one chat screen to a OneToOneChatVM: a head-to-head banner with team names,
 * scores, colours and winner icons, a reaction overlay, an acceptance bar with reject, block and
 * accept actions, a bottom call-to-action strip, a loader, and four included layouts for the
 * toolbar, chat window, input bar and disabled input bar. Each observable the view model exposes
 * is registered under a numbered slot, and when it reports a change onFieldChange turns that slot
 * into one bit of mDirtyFlags and a rebind request. executeBindings then takes and clears those
 * bits under the object lock, re-reads only the values whose bits are set, re-registers their
 * observables, writes them into the views and finally runs the included bindings. Setting the view
 * model or calling invalidateAll sets a bit that all the per-value masks share, so either one
 * rebinds the whole screen.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.H2hBannerVm;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o.BindingUtils;
import o.ChatInputBarBinding;
import o.ChatWindowBinding;
import o.LayoutChatNoInputBarBinding;
import o.LayoutChatToolbarHeaderBinding;
import o.OneToOneChatBinding;
import o.ReactionEvent2;
import o.VisibilityBindingAdapters;

/**
 * Extends OneToOneChatBinding, which receives the views that have public fields (toolbar,
 * h2hBanner, bottomCta and the rest) through the super constructor; this subclass keeps private
 * references to the remaining bound views and to the four included bindings.
 */
public class OneToOneChatWindowBindingImpl extends OneToOneChatBinding {

    /**
     * Describes which layout slots contain include tags, so mapBindings can inflate those layouts
     * and place their bindings at the slot numbers given here rather than treating them as plain
     * views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found only by id and have no binding
     * expressions in this class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 28 slots cover every bound view and include: slots 0 to 20 are views with
        // expressions, 21 to 24 hold included bindings and 25 to 27 hold the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The root view in slot 0 contains the chat window layout, whose binding lands in slot 22
        // and is later handed the base chat window view model.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_window"},
            new int[] {22},
            new int[] {2131558816});
        // The toolbar in slot 1 contains the toolbar header layout, stored in slot 21 and given
        // the toolbar view model during binding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_toolbar_header"},
            new int[] {21},
            new int[] {2131558814});
        // The input bar container in slot 10 holds two includes side by side, the input bar in
        // slot 23 and the no-input bar in slot 24; only one of them is made visible at a time.
        sIncludes.setIncludes(10, 
            new String[] {"layout_chat_input_bar", "layout_chat_no_input_bar"},
            new int[] {23, 24},
            new int[] {2131558806, 2131558812});
        // Each entry pairs a view id with slot 25, 26 or 27, so these views are still collected by
        // mapBindings even though nothing here writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362083, 25);
        sViewsWithIds.put(2131362779, 26);
        sViewsWithIds.put(2131362669, 27);
    }
    // views
    private final D11TextView mboundView13;
    /**
     * Bound views without a public field: mboundView13 to mboundView15 carry the acceptance click
     * actions, mboundView16 is the bottom strip container, mboundView19 the loader and mboundView6
     * and mboundView9 the winner icons.
     */
    private final D11TextView mboundView14;
    private final D11TextView mboundView15;
    private final LinearLayout mboundView16;
    private final FrameLayout mboundView19;
    private final ImageView mboundView6;
    private final ImageView mboundView9;
    // included layouts
    private final ChatWindowBinding mboundView22;
    /**
     * Included bindings are driven from this parent: they receive view models in executeBindings,
     * are invalidated and executed along with it and share its lifecycle owner.
     */
    private final LayoutChatToolbarHeaderBinding mboundView21;
    private final ChatInputBarBinding mboundView23;
    private final LayoutChatNoInputBarBinding mboundView24;

    /**
     * localFieldId is the slot an observable was registered under with updateRegistration, and
     * fieldId is the property that changed, 0 meaning the whole object. Returning true tells the
     * data binding library to schedule a rebind; false means the change is ignored. Unknown slots
     * fall to the default branch and are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOpponentScoreChanged(fieldId);
            case 1 :
                return onBottomCtaChanged(fieldId);
            case 2 :
                return onSelfTeamNameChanged(fieldId);
            case 3 :
                return onShouldShowH2HBannerChanged(fieldId);
            case 4 :
                return onSelfWinningChanged(fieldId);
            case 5 :
                return onShouldShowReactionChanged(fieldId);
            case 6 :
                return onBackgroundChanged(fieldId);
            case 7 :
                return onOpponentScoreFontColorChanged(fieldId);
            case 8 :
                return onOpponentWinningChanged(fieldId);
            case 9 :
                return onOneToOneChatAcceptanceVmChanged(fieldId);
            case 10 :
                return onReactionsChanged(fieldId);
            case 11 :
                return onSelfScoreChanged(fieldId);
            case 12 :
                return onH2hBannerVmChanged(fieldId);
            case 13 :
                return onShouldShowBottomAcceptanceChanged(fieldId);
            case 14 :
                return onShouldShowChatInputbarChanged(fieldId);
            case 15 :
                return onShouldShowBottomStateLoaderChanged(fieldId);
            case 16 :
                return onSelfScoreFontColorChanged(fieldId);
            case 17 :
                return onShouldShowBottomCtaChanged(fieldId);
            case 18 :
                return onChatInputbarVmChanged(fieldId);
            case 19 :
                return onOpponentTeamNameChanged(fieldId);
            case 20 :
                return onLongPressOptionChanged(fieldId);
            case 21 :
                return onBaseChatWindowVmChanged(fieldId);
            default :
                return false;
        }
    }
    /**
     * Slot 0 is the banner's opponent score field. A whole-object change sets bit 0x1, which the
     * 0xc01001 mask turns into new score text; any other field id returns false.
     */
    private boolean onOpponentScoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is viewModel.bottomCTA; bit 0x2 re-reads the whole OneToOneChatBottomInfo and
     * rewrites every text, colour, visibility and click handler of the bottom strip under mask
     * 0xc00002.
     */
    private boolean onBottomCtaChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the banner's self team name field; bit 0x4 rewrites the selfTeamName text under
     * mask 0xc01004.
     */
    private boolean onSelfTeamNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the banner visibility field; bit 0x8 re-applies the h2hBanner visibility under
     * mask 0xc01008.
     */
    private boolean onShouldShowH2HBannerChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the self-winning flag; bit 0x10 toggles the mboundView9 icon under mask 0xc01010.
     */
    private boolean onSelfWinningChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the base chat window's shouldShowReaction flag; bit 0x20 feeds both the overlay
     * visibility block and the showReactionView call.
     */
    private boolean onShouldShowReactionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the banner background field; bit 0x40 resets the background resource of
     * h2hBannerBackground. The banner view model's own property change for the background sets
     * this same bit.
     */
    private boolean onBackgroundChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the opponent score font colour field; bit 0x80 re-applies that text colour, and
     * the matching banner property change sets the same bit.
     */
    private boolean onOpponentScoreFontColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the opponent-winning flag; bit 0x100 toggles the mboundView6 icon under mask
     * 0xc01100.
     */
    private boolean onOpponentWinningChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the field holding the acceptance view model; bit 0x200 re-reads the held object
     * and rebinds its description and its three click callbacks together.
     */
    private boolean onOneToOneChatAcceptanceVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the base chat window's reaction list; bit 0x400 passes the list to the reaction
     * overlay again under mask 0xe00400.
     */
    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the banner's self score field; bit 0x800 rebuilds the selfScore text under mask
     * 0xc01800.
     */
    private boolean onSelfScoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is the H2hBannerVm object itself. Field id 0 sets bit 0x1000, which every banner
     * mask includes (for example 0xc01001 and 0xc81000), so a whole-object notification re-reads
     * every banner field and its click handler; the three specific property ids below set only the
     * bit of the value they affect.
     */
    private boolean onH2hBannerVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // property change ids of the banner's background, opponent and self score font colours
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is the bottom acceptance visibility flag; bit 0x2000 shows or hides
     * bottomAcceptanceLayout.
     */
    private boolean onShouldShowBottomAcceptanceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is the chat input bar visibility flag; bit 0x4000 also makes executeBindings
     * recompute which of the two input bar includes is visible.
     */
    private boolean onShouldShowChatInputbarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the bottom loader flag; bit 0x8000 shows or hides mboundView19.
     */
    private boolean onShouldShowBottomStateLoaderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is the self score font colour field; bit 0x10000 is the same bit the banner property
     * change sets, so both routes lead to one text colour update.
     */
    private boolean onSelfScoreFontColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is the bottom CTA visibility flag; bit 0x20000 only shows or hides the mboundView16
     * container, while its content is refreshed through bit 0x2.
     */
    private boolean onShouldShowBottomCtaChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 is the chat input bar view model; bit 0x40000 hands the new instance to both the
     * input bar and the no-input bar includes.
     */
    private boolean onChatInputbarVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is the banner's opponent team name field; bit 0x80000 rewrites opponentTeamName
     * under mask 0xc81000.
     */
    private boolean onOpponentTeamNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 is the long-press option field; bit 0x100000 is part of mask 0xf00020 only, so it
     * re-runs showReactionView and nothing else.
     */
    private boolean onLongPressOptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is the base chat window view model; bit 0x200000 re-reads its overlay listener,
     * reaction list and flags and passes it to the chat window include.
     */
    private boolean onBaseChatWindowVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the inflated root, fills the 28-slot array from the include and id tables
     * and hands it to the private constructor.
     */
    public OneToOneChatWindowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 passed to super is the number of observable slots, 0 to 21, that onFieldChange
     * dispatches on.
     */
    private OneToOneChatWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[11]
            , (ChatReactionOverlayView) bindings[20]
            , (D11TextView) bindings[7]
            , (D11TextView) bindings[4]
            , (D11TextView) bindings[8]
            , (D11TextView) bindings[5]
            , (D11TextView) bindings[12]
            , (D11TextView) bindings[18]
            , (D11TextView) bindings[17]
            );
        // Clearing the tags that mapBindings used to find each view leaves them free for other use
        // once the references are stored.
        this.toolbar.setTag(null);
        this.inputBarContainer.setTag(null);
        this.h2hBanner.setTag(null);
        this.h2hBannerBackground.setTag(null);
        this.bottomAcceptanceLayout.setTag(null);
        this.reactionOverlay.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Each included binding is registered as contained, so the library treats it as part of
        // this binding rather than as a separate root.
        this.mboundView22 = (ChatWindowBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        this.mboundView21 = (LayoutChatToolbarHeaderBinding) bindings[21];
        setContainedBinding(this.mboundView21);
        this.mboundView23 = (ChatInputBarBinding) bindings[23];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (LayoutChatNoInputBarBinding) bindings[24];
        setContainedBinding(this.mboundView24);
        this.mboundView13 = (D11TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (D11TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (D11TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.opponentTeamName.setTag(null);
        this.opponentScore.setTag(null);
        this.selfTeamName.setTag(null);
        this.selfScore.setTag(null);
        this.acceptanceDescription.setTag(null);
        this.bottomCta.setTag(null);
        this.bottomMessage.setTag(null);
        // Tagging the root lets the library find this binding again from its root view.
        setRootTag(root);
        // Forces a first full bind: invalidateAll replaces the all-ones start value of mDirtyFlags
        // with the full-refresh bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800000 is in every per-value mask, so one bit stands for everything;
                // assigning it, not OR-ing, also drops any bits set before.
                mDirtyFlags = 0x800000L;
        }
        // Included bindings keep their own dirty flags, so they are invalidated separately or
        // their own expressions would not be refreshed.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        // requestRebind only schedules the work; views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Work is pending if this binding or any of the four includes has a dirty bit, since
     * executeBindings runs the includes too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setViewModel((OneToOneChatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model itself is not registered as an observable; only the fields read from it are,
     * so replacing it is seen only through this setter. Bit 0x400000, like the invalidate bit,
     * sits in every per-value mask.
     */
    public void setViewModel(OneToOneChatVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Notifies listeners on this binding that variable 69 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is copied to every include so their LiveData-based expressions follow
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reads each dirty value through null-safe chains, with a default of null, false or 0 whenever
     * the view model or an intermediate value is null, then applies values to views only for the
     * bits that changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing the field under the lock means a change that arrives
        // while binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one view model for the whole pass even if setViewModel runs on
        // another thread meanwhile.
        OneToOneChatVM viewModel = mViewModel;
        // Starts as null because it is assigned only inside the reaction branch; outside that
        // branch it stays null and is not used.
        androidx.databinding.ObservableArrayList<ReactionEvent2> baseChatWindowVMReactions = null;
        BaseChatWindowVM viewModelBaseChatWindowVM;
        ChatToolbarVM viewModelChatToolbarVM;
        IChatReactionOverlayListener baseChatWindowVMReactionOverlayListener;
        Function0<Unit> h2hBannerVmOnH2HClicked;
        Boolean h2hBannerVmShouldShowH2HBannerGet;
        ReactionViewPositionData baseChatWindowVMLongPressOptionGet;
        Function0<Unit> oneToOneChatAcceptanceVMOnBlocked;
        Function0<Unit> oneToOneChatAcceptanceVMOnAccept;
        String oneToOneChatAcceptanceVMDescription;
        String bottomCTACtaText;
        Function0<Unit> bottomCTAOnCTAClicked;
        Boolean h2hBannerVmIsOpponentWinningGet;
        Boolean h2hBannerVmIsSelfWinningGet;
        String h2hBannerVmOpponentTeamNameGet;
        String opponentScoreText;
        String h2hBannerVmSelfTeamNameGet;
        String selfScoreText;
        boolean viewModelShouldShowChatInputbarGet;
        boolean baseChatWindowVMShouldShowReactionGet;
        int h2hBannerVmBackgroundValue;
        int h2hBannerVmSelfScoreFontColorValue;
        int h2hBannerVmOpponentScoreFontColorValue;
        int bottomCTABackgroundColor;
        boolean bottomCTAShouldShowCTA;
        boolean viewModelShouldShowBottomAcceptanceGet;
        boolean viewModelShouldShowBottomCTAGet;
        boolean viewModelShouldShowBottomStateLoaderGet;
        int bottomCTAMessageTextColor;
        int bottomCTACtaColorValue;
        Function0<Unit> oneToOneChatAcceptanceVMOnReject;
        ChatWindowInputBarVM viewModelChatInputbarVM;
        String bottomCTAMessageText;

        // 0xffffff covers all 24 stored bits; when none is set every local falls back to its
        // default in the else branch.
        if ((dirtyFlags & 0xffffffL) != 0) {

            // 0xc00002 combines the view-model-set bit, the invalidate bit and the bottomCTA bit;
            // this pattern of 0xc00000 plus a value's own bit repeats for each read below.
            if ((dirtyFlags & 0xc00002L) != 0) {
                androidx.databinding.ObservableField viewModelBottomCTA;
                if (viewModel != null) {
                    // read viewModel.bottomCTA
                    viewModelBottomCTA = viewModel.getBottomCTA();
                } else {
                    viewModelBottomCTA = null;
                }
                // Registering under slot 1 moves the listener to the current field; passing null
                // when the view model is absent drops the old registration.
                updateRegistration(1, viewModelBottomCTA);

                OneToOneChatBottomInfo viewModelBottomCTAGet;
                if (viewModelBottomCTA != null) {
                    viewModelBottomCTAGet = (OneToOneChatBottomInfo) viewModelBottomCTA.get();
                } else {
                    viewModelBottomCTAGet = null;
                }

                Integer bottomCTACtaColor;
                if (viewModelBottomCTAGet != null) {
                    bottomCTAMessageText = viewModelBottomCTAGet.getMessageText();
                    bottomCTACtaText = viewModelBottomCTAGet.getCtaText();
                    bottomCTAMessageTextColor = viewModelBottomCTAGet.getMessageTextColor();
                    bottomCTABackgroundColor = viewModelBottomCTAGet.getBackgroundColor();
                    bottomCTAOnCTAClicked = viewModelBottomCTAGet.getOnCTAClicked();
                    bottomCTACtaColor = viewModelBottomCTAGet.getCtaColor();
                    bottomCTAShouldShowCTA = viewModelBottomCTAGet.getShouldShowCTA();
                } else {
                    bottomCTAMessageText = null;
                    bottomCTACtaText = null;
                    bottomCTAOnCTAClicked = null;
                    bottomCTACtaColor = null;
                    bottomCTAShouldShowCTA = false;
                    bottomCTAMessageTextColor = 0;
                    bottomCTABackgroundColor = 0;
                }

                // safeUnbox turns a null colour into 0, so a bottom info without a CTA colour
                // yields colour 0.
                bottomCTACtaColorValue = androidx.databinding.ViewDataBinding.safeUnbox(bottomCTACtaColor);
            } else {
                bottomCTAMessageText = null;
                bottomCTACtaText = null;
                bottomCTAOnCTAClicked = null;
                bottomCTAShouldShowCTA = false;
                bottomCTAMessageTextColor = 0;
                bottomCTABackgroundColor = 0;
                bottomCTACtaColorValue = 0;
            }

            // Initialised to null so that when the acceptance bits are clear the next step falls
            // through to null callbacks, which the setters then skip under the same mask.
            OneToOneChatAcceptanceVM viewModelOneToOneChatAcceptanceVMGet = null;
            if ((dirtyFlags & 0xc00200L) != 0) {
                androidx.databinding.ObservableField<OneToOneChatAcceptanceVM> viewModelOneToOneChatAcceptanceVM;
                if (viewModel != null) {
                    // read viewModel.oneToOneChatAcceptanceVM
                    viewModelOneToOneChatAcceptanceVM = viewModel.getOneToOneChatAcceptanceVM();
                } else {
                    viewModelOneToOneChatAcceptanceVM = null;
                }
                updateRegistration(9, viewModelOneToOneChatAcceptanceVM);

                if (viewModelOneToOneChatAcceptanceVM != null) {
                    viewModelOneToOneChatAcceptanceVMGet = viewModelOneToOneChatAcceptanceVM.get();
                }
            }
            if (viewModelOneToOneChatAcceptanceVMGet != null) {
                oneToOneChatAcceptanceVMOnAccept = viewModelOneToOneChatAcceptanceVMGet.getOnAccept();
                oneToOneChatAcceptanceVMOnReject = viewModelOneToOneChatAcceptanceVMGet.getOnReject();
                oneToOneChatAcceptanceVMDescription = viewModelOneToOneChatAcceptanceVMGet.getDescription();
                oneToOneChatAcceptanceVMOnBlocked = viewModelOneToOneChatAcceptanceVMGet.getOnBlocked();
            } else {
                oneToOneChatAcceptanceVMOnBlocked = null;
                oneToOneChatAcceptanceVMOnAccept = null;
                oneToOneChatAcceptanceVMOnReject = null;
                oneToOneChatAcceptanceVMDescription = null;
            }

            // The toolbar view model is read but never registered, so a swap is seen only when the
            // view model is set again or the binding is invalidated.
            if ((dirtyFlags & 0xc00000L) != 0 && viewModel != null) {
                // read viewModel.chatToolbarVM
                viewModelChatToolbarVM = viewModel.getChatToolbarVM();
            } else {
                viewModelChatToolbarVM = null;
            }

            // 0xc919dd is the union of every banner field bit, the banner object bit and the two
            // full-refresh bits, so the banner view model is looked up only when some banner value
            // needs reading.
            if ((dirtyFlags & 0xc919ddL) != 0) {
                H2hBannerVm viewModelH2hBannerVm;
                if (viewModel != null) {
                    // read viewModel.h2hBannerVm
                    viewModelH2hBannerVm = viewModel.getH2hBannerVm();
                } else {
                    viewModelH2hBannerVm = null;
                }
                // The banner object is re-registered under slot 12 each time any banner value is
                // read, keeping its property listener on the current instance.
                updateRegistration(12, viewModelH2hBannerVm);

                if ((dirtyFlags & 0xc01001L) != 0) {
                    androidx.databinding.ObservableField h2hBannerVmOpponentScore;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmOpponentScore = viewModelH2hBannerVm.getOpponentScore();
                    } else {
                        h2hBannerVmOpponentScore = null;
                    }
                    updateRegistration(0, h2hBannerVmOpponentScore);
                    Integer h2hBannerVmOpponentScoreGet = h2hBannerVmOpponentScore != null ? (Integer) h2hBannerVmOpponentScore.get() : null;
                    // Concatenating with an empty string turns the boxed score into text, so a
                    // score of 42 becomes "42".
                    opponentScoreText = ("") + (h2hBannerVmOpponentScoreGet);
                } else {
                    opponentScoreText = null;
                }
                if ((dirtyFlags & 0xc01004L) != 0) {
                    androidx.databinding.ObservableField<String> h2hBannerVmSelfTeamName;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmSelfTeamName = viewModelH2hBannerVm.getSelfTeamName();
                    } else {
                        h2hBannerVmSelfTeamName = null;
                    }
                    updateRegistration(2, h2hBannerVmSelfTeamName);
                    if (h2hBannerVmSelfTeamName != null) {
                        h2hBannerVmSelfTeamNameGet = h2hBannerVmSelfTeamName.get();
                    } else {
                        h2hBannerVmSelfTeamNameGet = null;
                    }
                } else {
                    h2hBannerVmSelfTeamNameGet = null;
                }
                if ((dirtyFlags & 0xc01008L) != 0) {
                    androidx.databinding.ObservableField h2hBannerVmShouldShowH2HBanner;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmShouldShowH2HBanner = viewModelH2hBannerVm.getShouldShowH2HBanner();
                    } else {
                        h2hBannerVmShouldShowH2HBanner = null;
                    }
                    updateRegistration(3, h2hBannerVmShouldShowH2HBanner);
                    if (h2hBannerVmShouldShowH2HBanner != null) {
                        h2hBannerVmShouldShowH2HBannerGet = (Boolean) h2hBannerVmShouldShowH2HBanner.get();
                    } else {
                        h2hBannerVmShouldShowH2HBannerGet = null;
                    }
                } else {
                    h2hBannerVmShouldShowH2HBannerGet = null;
                }
                if ((dirtyFlags & 0xc01010L) != 0) {
                    androidx.databinding.ObservableField h2hBannerVmIsSelfWinning;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmIsSelfWinning = viewModelH2hBannerVm.isSelfWinning();
                    } else {
                        h2hBannerVmIsSelfWinning = null;
                    }
                    updateRegistration(4, h2hBannerVmIsSelfWinning);
                    if (h2hBannerVmIsSelfWinning != null) {
                        h2hBannerVmIsSelfWinningGet = (Boolean) h2hBannerVmIsSelfWinning.get();
                    } else {
                        h2hBannerVmIsSelfWinningGet = null;
                    }
                } else {
                    h2hBannerVmIsSelfWinningGet = null;
                }
                if ((dirtyFlags & 0xc01040L) != 0) {
                    androidx.databinding.ObservableField h2hBannerVmBackground;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmBackground = viewModelH2hBannerVm.getBackground();
                    } else {
                        h2hBannerVmBackground = null;
                    }
                    updateRegistration(6, h2hBannerVmBackground);
                    // A null background field or value unboxes to 0 through safeUnbox.
                    h2hBannerVmBackgroundValue = androidx.databinding.ViewDataBinding.safeUnbox(h2hBannerVmBackground != null
                            ? (Integer) h2hBannerVmBackground.get() : null);
                } else {
                    h2hBannerVmBackgroundValue = 0;
                }
                if ((dirtyFlags & 0xc01080L) != 0) {
                    androidx.databinding.ObservableField h2hBannerVmOpponentScoreFontColor;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmOpponentScoreFontColor = viewModelH2hBannerVm.getOpponentScoreFontColor();
                    } else {
                        h2hBannerVmOpponentScoreFontColor = null;
                    }
                    updateRegistration(7, h2hBannerVmOpponentScoreFontColor);
                    h2hBannerVmOpponentScoreFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox(h2hBannerVmOpponentScoreFontColor != null
                            ? (Integer) h2hBannerVmOpponentScoreFontColor.get() : null);
                } else {
                    h2hBannerVmOpponentScoreFontColorValue = 0;
                }
                if ((dirtyFlags & 0xc01100L) != 0) {
                    androidx.databinding.ObservableField h2hBannerVmIsOpponentWinning;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmIsOpponentWinning = viewModelH2hBannerVm.isOpponentWinning();
                    } else {
                        h2hBannerVmIsOpponentWinning = null;
                    }
                    updateRegistration(8, h2hBannerVmIsOpponentWinning);
                    if (h2hBannerVmIsOpponentWinning != null) {
                        h2hBannerVmIsOpponentWinningGet = (Boolean) h2hBannerVmIsOpponentWinning.get();
                    } else {
                        h2hBannerVmIsOpponentWinningGet = null;
                    }
                } else {
                    h2hBannerVmIsOpponentWinningGet = null;
                }
                if ((dirtyFlags & 0xc01800L) != 0) {
                    androidx.databinding.ObservableField h2hBannerVmSelfScore;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmSelfScore = viewModelH2hBannerVm.getSelfScore();
                    } else {
                        h2hBannerVmSelfScore = null;
                    }
                    updateRegistration(11, h2hBannerVmSelfScore);
                    Integer h2hBannerVmSelfScoreGet = h2hBannerVmSelfScore != null ? (Integer) h2hBannerVmSelfScore.get() : null;
                    selfScoreText = ("") + (h2hBannerVmSelfScoreGet);
                } else {
                    selfScoreText = null;
                }
                // The click handler is re-read only on the banner object bit or a full refresh, so
                // it is not observed on its own.
                h2hBannerVmOnH2HClicked = (dirtyFlags & 0xc01000L) != 0 && viewModelH2hBannerVm != null
                        ? viewModelH2hBannerVm.getOnH2HClicked() : null;
                // 0xc11000 pairs the self score colour bit 0x10000 with the banner object bit, so
                // both slot 16 and banner property 88 lead here.
                if ((dirtyFlags & 0xc11000L) != 0) {
                    androidx.databinding.ObservableField h2hBannerVmSelfScoreFontColor;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmSelfScoreFontColor = viewModelH2hBannerVm.getSelfScoreFontColor();
                    } else {
                        h2hBannerVmSelfScoreFontColor = null;
                    }
                    updateRegistration(16, h2hBannerVmSelfScoreFontColor);
                    h2hBannerVmSelfScoreFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox(h2hBannerVmSelfScoreFontColor != null
                            ? (Integer) h2hBannerVmSelfScoreFontColor.get() : null);
                } else {
                    h2hBannerVmSelfScoreFontColorValue = 0;
                }
                if ((dirtyFlags & 0xc81000L) != 0) {
                    androidx.databinding.ObservableField<String> h2hBannerVmOpponentTeamName;
                    if (viewModelH2hBannerVm != null) {
                        h2hBannerVmOpponentTeamName = viewModelH2hBannerVm.getOpponentTeamName();
                    } else {
                        h2hBannerVmOpponentTeamName = null;
                    }
                    updateRegistration(19, h2hBannerVmOpponentTeamName);
                    if (h2hBannerVmOpponentTeamName != null) {
                        h2hBannerVmOpponentTeamNameGet = h2hBannerVmOpponentTeamName.get();
                    } else {
                        h2hBannerVmOpponentTeamNameGet = null;
                    }
                } else {
                    h2hBannerVmOpponentTeamNameGet = null;
                }
            } else {
                h2hBannerVmIsSelfWinningGet = null;
                h2hBannerVmOnH2HClicked = null;
                h2hBannerVmOpponentTeamNameGet = null;
                opponentScoreText = null;
                h2hBannerVmSelfTeamNameGet = null;
                h2hBannerVmIsOpponentWinningGet = null;
                h2hBannerVmShouldShowH2HBannerGet = null;
                selfScoreText = null;
                h2hBannerVmSelfScoreFontColorValue = 0;
                h2hBannerVmBackgroundValue = 0;
                h2hBannerVmOpponentScoreFontColorValue = 0;
            }
            // Each ObservableBoolean read below follows one shape: fetch from the view model,
            // register under its slot, then read with false when either is null.
            if ((dirtyFlags & 0xc02000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShouldShowBottomAcceptance;
                if (viewModel != null) {
                    // read viewModel.shouldShowBottomAcceptance
                    viewModelShouldShowBottomAcceptance = viewModel.getShouldShowBottomAcceptance();
                } else {
                    viewModelShouldShowBottomAcceptance = null;
                }
                updateRegistration(13, viewModelShouldShowBottomAcceptance);

                if (viewModelShouldShowBottomAcceptance != null) {
                    viewModelShouldShowBottomAcceptanceGet = viewModelShouldShowBottomAcceptance.get();
                } else {
                    viewModelShouldShowBottomAcceptanceGet = false;
                }
            } else {
                viewModelShouldShowBottomAcceptanceGet = false;
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShouldShowChatInputbar;
                if (viewModel != null) {
                    // read viewModel.shouldShowChatInputbar
                    viewModelShouldShowChatInputbar = viewModel.getShouldShowChatInputbar();
                } else {
                    viewModelShouldShowChatInputbar = null;
                }
                updateRegistration(14, viewModelShouldShowChatInputbar);

                if (viewModelShouldShowChatInputbar != null) {
                    viewModelShouldShowChatInputbarGet = viewModelShouldShowChatInputbar.get();
                } else {
                    viewModelShouldShowChatInputbarGet = false;
                }
                // Records the branch taken as extra bits above the stored 24 on the local copy
                // only; later steps test them to decide whether the disabled state is read.
                if((dirtyFlags & 0xc04000L) != 0) {
                    if(viewModelShouldShowChatInputbarGet) {
                            // Showing the input bar sets 0x8000000 and 0x20000000, which later
                            // enables reading isOneToOneChatDisabled.
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            // Hiding it sets the other pair, so the disabled state is never
                            // queried while the bar is hidden.
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                viewModelShouldShowChatInputbarGet = false;
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShouldShowBottomStateLoader;
                if (viewModel != null) {
                    // read viewModel.shouldShowBottomStateLoader
                    viewModelShouldShowBottomStateLoader = viewModel.getShouldShowBottomStateLoader();
                } else {
                    viewModelShouldShowBottomStateLoader = null;
                }
                updateRegistration(15, viewModelShouldShowBottomStateLoader);

                if (viewModelShouldShowBottomStateLoader != null) {
                    viewModelShouldShowBottomStateLoaderGet = viewModelShouldShowBottomStateLoader.get();
                } else {
                    viewModelShouldShowBottomStateLoaderGet = false;
                }
            } else {
                viewModelShouldShowBottomStateLoaderGet = false;
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShouldShowBottomCTA;
                if (viewModel != null) {
                    // read viewModel.shouldShowBottomCTA
                    viewModelShouldShowBottomCTA = viewModel.getShouldShowBottomCTA();
                } else {
                    viewModelShouldShowBottomCTA = null;
                }
                updateRegistration(17, viewModelShouldShowBottomCTA);

                if (viewModelShouldShowBottomCTA != null) {
                    viewModelShouldShowBottomCTAGet = viewModelShouldShowBottomCTA.get();
                } else {
                    viewModelShouldShowBottomCTAGet = false;
                }
            } else {
                viewModelShouldShowBottomCTAGet = false;
            }
            // The chat input bar view model is registered under slot 18, so replacing it through
            // its own notifications also rebinds both input includes.
            if ((dirtyFlags & 0xc40000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chatInputbarVM
                    viewModelChatInputbarVM = viewModel.getChatInputbarVM();
                } else {
                    viewModelChatInputbarVM = null;
                }
                updateRegistration(18, viewModelChatInputbarVM);
            } else {
                viewModelChatInputbarVM = null;
            }
            // 0xf00420 covers the base chat window bit, the long-press bit, the reaction list bit
            // and the shouldShowReaction bit along with the full-refresh bits.
            if ((dirtyFlags & 0xf00420L) != 0) {
                if (viewModel != null) {
                    // read viewModel.baseChatWindowVM
                    viewModelBaseChatWindowVM = viewModel.getBaseChatWindowVM();
                } else {
                    viewModelBaseChatWindowVM = null;
                }
                updateRegistration(21, viewModelBaseChatWindowVM);

                // The overlay listener is read only when the base chat window view model itself
                // changed or on a full refresh.
                if ((dirtyFlags & 0xe00000L) != 0 && viewModelBaseChatWindowVM != null) {
                    baseChatWindowVMReactionOverlayListener = viewModelBaseChatWindowVM.getReactionOverlayListener();
                } else {
                    baseChatWindowVMReactionOverlayListener = null;
                }
                // Both the flag and the long-press field are read together because
                // showReactionView needs both whenever either changes.
                if ((dirtyFlags & 0xf00020L) != 0) {
                    androidx.databinding.ObservableBoolean baseChatWindowVMShouldShowReaction;
                    androidx.databinding.ObservableField<ReactionViewPositionData> baseChatWindowVMLongPressOption;
                    if (viewModelBaseChatWindowVM != null) {
                        baseChatWindowVMShouldShowReaction = viewModelBaseChatWindowVM.getShouldShowReaction();
                        baseChatWindowVMLongPressOption = viewModelBaseChatWindowVM.getLongPressOption();
                    } else {
                        baseChatWindowVMShouldShowReaction = null;
                        baseChatWindowVMLongPressOption = null;
                    }
                    updateRegistration(5, baseChatWindowVMShouldShowReaction);
                    updateRegistration(20, baseChatWindowVMLongPressOption);
                    // A null flag reads as false and a null long-press field as null data.
                    baseChatWindowVMShouldShowReactionGet = baseChatWindowVMShouldShowReaction != null ? baseChatWindowVMShouldShowReaction.get() : false;
                    baseChatWindowVMLongPressOptionGet = baseChatWindowVMLongPressOption != null ? baseChatWindowVMLongPressOption.get() : null;
                } else {
                    baseChatWindowVMLongPressOptionGet = null;
                    baseChatWindowVMShouldShowReactionGet = false;
                }
                // When the base chat window view model is null, the list stays null and
                // registration for slot 10 is cleared.
                if ((dirtyFlags & 0xe00400L) != 0) {
                    if (viewModelBaseChatWindowVM != null) {
                        baseChatWindowVMReactions = viewModelBaseChatWindowVM.getReactions();
                    }
                    updateRegistration(10, baseChatWindowVMReactions);
                }
            } else {
                baseChatWindowVMReactions = null;
                viewModelBaseChatWindowVM = null;
                baseChatWindowVMReactionOverlayListener = null;
                baseChatWindowVMLongPressOptionGet = null;
                baseChatWindowVMShouldShowReactionGet = false;
            }
        } else {
            viewModelChatInputbarVM = null;
            baseChatWindowVMReactions = null;
            viewModelBaseChatWindowVM = null;
            viewModelChatToolbarVM = null;
            baseChatWindowVMReactionOverlayListener = null;
            oneToOneChatAcceptanceVMOnReject = null;
            h2hBannerVmOnH2HClicked = null;
            h2hBannerVmShouldShowH2HBannerGet = null;
            baseChatWindowVMLongPressOptionGet = null;
            oneToOneChatAcceptanceVMOnBlocked = null;
            oneToOneChatAcceptanceVMOnAccept = null;
            oneToOneChatAcceptanceVMDescription = null;
            bottomCTACtaText = null;
            bottomCTAOnCTAClicked = null;
            bottomCTAMessageText = null;
            h2hBannerVmIsOpponentWinningGet = null;
            h2hBannerVmIsSelfWinningGet = null;
            h2hBannerVmOpponentTeamNameGet = null;
            opponentScoreText = null;
            h2hBannerVmSelfTeamNameGet = null;
            selfScoreText = null;
            viewModelShouldShowChatInputbarGet = false;
            baseChatWindowVMShouldShowReactionGet = false;
            h2hBannerVmBackgroundValue = 0;
            h2hBannerVmSelfScoreFontColorValue = 0;
            h2hBannerVmOpponentScoreFontColorValue = 0;
            bottomCTABackgroundColor = 0;
            bottomCTAShouldShowCTA = false;
            viewModelShouldShowBottomAcceptanceGet = false;
            viewModelShouldShowBottomCTAGet = false;
            viewModelShouldShowBottomStateLoaderGet = false;
            bottomCTAMessageTextColor = 0;
            bottomCTACtaColorValue = 0;
        }
        // batch finished

        boolean viewModelIsOneToOneChatDisabled;
        boolean chatInputEnabled;
        // 0x28000000 is set only when the input bar is to be shown, so isOneToOneChatDisabled,
        // which is not observed, is queried only then and only during a pass that touches the
        // input bar bit or a full refresh.
        if ((dirtyFlags & 0x28000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isOneToOneChatDisabled()
                viewModelIsOneToOneChatDisabled = viewModel.isOneToOneChatDisabled();
            } else {
                viewModelIsOneToOneChatDisabled = false;
            }
            // chatInputEnabled is the inverse of the disabled flag; for a disabled chat it is
            // false.
            if((dirtyFlags & 0x8000000L) != 0) {
                // read !viewModel.isOneToOneChatDisabled()
                chatInputEnabled = !viewModelIsOneToOneChatDisabled;
            } else {
                chatInputEnabled = false;
            }
        } else {
            viewModelIsOneToOneChatDisabled = false;
            chatInputEnabled = false;
        }
        int noInputBarVisibility;
        int inputBarVisibility;
        // Uses the same mask as the input bar read, so the visibilities computed here are only
        // applied when that value was refreshed.
        if ((dirtyFlags & 0xc04000L) != 0) {
            // both bars stay hidden while the input bar is not to be shown
            if (!viewModelShouldShowChatInputbarGet) {
                chatInputEnabled = false;
            }
            if (!viewModelShouldShowChatInputbarGet) {
                viewModelIsOneToOneChatDisabled = false;
            }
            if((dirtyFlags & 0xc04000L) != 0) {
                // These further branch bits are set on the local copy and change nothing stored.
                dirtyFlags |= chatInputEnabled ? 0x80000000L : 0x40000000L;
            }
            if((dirtyFlags & 0xc04000L) != 0) {
                dirtyFlags |= viewModelIsOneToOneChatDisabled ? 0x2000000L : 0x1000000L;
            }
            // Traced cases: shown and not disabled gives the input bar VISIBLE and the no-input
            // bar GONE; shown and disabled gives the reverse; not shown gives GONE for both.
            inputBarVisibility = chatInputEnabled ? View.VISIBLE : View.GONE;
            noInputBarVisibility = viewModelIsOneToOneChatDisabled ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE, but these defaults are never applied because the visibility
            // setters check the same 0xc04000 mask.
            noInputBarVisibility = 0;
            inputBarVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc01008L) != 0) {
            VisibilityBindingAdapters.setVisible(this.h2hBanner, h2hBannerVmShouldShowH2HBannerGet);
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, h2hBannerVmShouldShowH2HBannerGet);
        }
        // A null handler from a null banner view model is still passed on, clearing the previous
        // click action.
        if ((dirtyFlags & 0xc01000L) != 0) {
            BindingUtils.setOnClick(this.h2hBanner, h2hBannerVmOnH2HClicked);
        }
        if ((dirtyFlags & 0xc01040L) != 0) {
            // setBackgroundResource with 0 removes the background, which is the result when the
            // background value is null.
            this.h2hBannerBackground.setBackgroundResource(h2hBannerVmBackgroundValue);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            // Primitive flags are boxed because setVisible takes a Boolean, as the banner calls
            // above pass one directly.
            VisibilityBindingAdapters.setVisible(this.bottomAcceptanceLayout, Boolean.valueOf(viewModelShouldShowBottomAcceptanceGet));
        }
        // The overlay listener and the chat window include's view model share the 0xe00000 mask
        // because both come straight from the base chat window view model.
        if ((dirtyFlags & 0xe00000L) != 0) {
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlay, baseChatWindowVMReactionOverlayListener);
            this.mboundView22.setViewModel(viewModelBaseChatWindowVM);
        }
        // The reaction list reaches the overlay whenever the list or its owning view model
        // changes.
        if ((dirtyFlags & 0xe00400L) != 0) {
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, baseChatWindowVMReactions);
        }
        // The overlay's own visibility follows only the shouldShowReaction flag, while the
        // long-press position is applied by the next block.
        if ((dirtyFlags & 0xe00020L) != 0) {
            VisibilityBindingAdapters.setVisible(this.reactionOverlay, Boolean.valueOf(baseChatWindowVMShouldShowReactionGet));
        }
        // 0xf00020 adds the long-press bit, so a new long-press position re-runs showReactionView
        // with the current flag.
        if ((dirtyFlags & 0xf00020L) != 0) {
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlay, baseChatWindowVMLongPressOptionGet, baseChatWindowVMShouldShowReactionGet);
        }
        // The toolbar header include gets its view model only on a full refresh, matching when it
        // was read.
        if ((dirtyFlags & 0xc00000L) != 0) {
            this.mboundView21.setViewModel(viewModelChatToolbarVM);
        }
        // The include roots are shown or hidden directly, as the includes have no visibility of
        // their own in this binding.
        if ((dirtyFlags & 0xc04000L) != 0) {
            VisibilityBindingAdapters.setVisibility(this.mboundView23.getRoot(), inputBarVisibility);
            VisibilityBindingAdapters.setVisibility(this.mboundView24.getRoot(), noInputBarVisibility);
        }
        // Both input includes get the same chat input bar view model, so whichever is visible
        // works from the same state.
        if ((dirtyFlags & 0xc40000L) != 0) {
            this.mboundView23.setViewModel(viewModelChatInputbarVM);
            this.mboundView24.setViewModel(viewModelChatInputbarVM);
        }
        // mboundView13, mboundView14 and mboundView15 carry the reject, block and accept callbacks
        // of the acceptance view model, and acceptanceDescription shows its text.
        if ((dirtyFlags & 0xc00200L) != 0) {
            BindingUtils.setOnClick(this.mboundView13, oneToOneChatAcceptanceVMOnReject);
            BindingUtils.setOnClick(this.mboundView14, oneToOneChatAcceptanceVMOnBlocked);
            BindingUtils.setOnClick(this.mboundView15, oneToOneChatAcceptanceVMOnAccept);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptanceDescription, oneToOneChatAcceptanceVMDescription);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            // convertColorToDrawable wraps the colour int in a drawable, since setBackground needs
            // a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16,
                    androidx.databinding.adapters.Converters.convertColorToDrawable(bottomCTABackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomCta, bottomCTACtaText);
            // The CTA colour comes from the unboxed value, so a missing colour gives 0.
            this.bottomCta.setTextColor(bottomCTACtaColorValue);
            VisibilityBindingAdapters.setVisible(this.bottomCta, Boolean.valueOf(bottomCTAShouldShowCTA));
            BindingUtils.setOnClick(this.bottomCta, bottomCTAOnCTAClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomMessage, bottomCTAMessageText);
            this.bottomMessage.setTextColor(bottomCTAMessageTextColor);
        }
        // The strip's visibility is its own observable, so the container can be hidden without
        // re-reading its content.
        if ((dirtyFlags & 0xc20000L) != 0) {
            VisibilityBindingAdapters.setVisible(this.mboundView16, Boolean.valueOf(viewModelShouldShowBottomCTAGet));
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            VisibilityBindingAdapters.setVisible(this.mboundView19, Boolean.valueOf(viewModelShouldShowBottomStateLoaderGet));
        }
        // The two winner icons follow separate flags, so both, either or neither can be visible.
        if ((dirtyFlags & 0xc01100L) != 0) {
            VisibilityBindingAdapters.setVisible(this.mboundView6, h2hBannerVmIsOpponentWinningGet);
        }
        if ((dirtyFlags & 0xc01010L) != 0) {
            VisibilityBindingAdapters.setVisible(this.mboundView9, h2hBannerVmIsSelfWinningGet);
        }
        // The banner's text views are updated one bit at a time, so a score change does not
        // rewrite team names or colours.
        if ((dirtyFlags & 0xc81000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opponentTeamName, h2hBannerVmOpponentTeamNameGet);
        }
        if ((dirtyFlags & 0xc01080L) != 0) {
            // The opponent score colour and text are set in separate blocks because they change
            // under different bits.
            this.opponentScore.setTextColor(h2hBannerVmOpponentScoreFontColorValue);
        }
        if ((dirtyFlags & 0xc01001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opponentScore, opponentScoreText);
        }
        if ((dirtyFlags & 0xc01004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfTeamName, h2hBannerVmSelfTeamNameGet);
        }
        if ((dirtyFlags & 0xc01800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfScore, selfScoreText);
        }
        // The self score colour is applied after its text, each under its own mask.
        if ((dirtyFlags & 0xc11000L) != 0) {
            this.selfScore.setTextColor(h2hBannerVmSelfScoreFontColorValue);
        }
        // Includes run after their view models were handed over above, so they bind the new values
        // in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
