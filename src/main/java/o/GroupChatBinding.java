/*
 * Binds the group chat screen to a GroupChatVM and its nested view models, and keeps five included
 * layout bindings in step. Setting the view model, invalidating, or a change on any registered
 * observable sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and re-reads only the values whose bits are set. It
 * re-registers each observable it read, so the next change comes back through onFieldChange.
 * Finally it pushes the results into views and includes and runs each include's pending bindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.garmeza.design.textview.D11TextView;

public class GroupChatBinding extends AbstractGroupChatBinding {
    /**
     * Records which layouts are included under which parent view, and which slot of the mapped
     * bindings array each included binding lands in.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 to 17 follow the local observable slots, bit 18 (0x40000) the chat view model
     * variable and bit 19 (0x80000) a full invalidation. Every read and write happens inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * These two includes are held only by this class; the other three included bindings live in
     * superclass fields.
     */
    private final ToolbarGroupChatBinding toolbarContainer;
    private final LayoutChatExitAndBlockUserBinding mmGBExitOrContinueBinding;
    /**
     * Shown when the user cannot send messages.
     */
    private final FrameLayout mboundView4;
    /**
     * Shown when the user is not a member of the group.
     */
    private final D11TextView mboundView7;

    static {
        // The 14 slots match the view count given to mapBindings: indices 0 to 8 hold views and 9
        // to 13 hold included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Under the root view at index 0, the leaderboard and chat window layouts fill slots 10
        // and 11; the last array holds their layout resource ids.
        GroupChatBinding.sIncludes.setIncludes(0, new String[]{"layout_group_leaderboard", "layout_chat_window"}, new int[]{10, 11}, new int[]{2131558824, 2131558816});
        // The toolbar include sits inside view 1 and fills slot 9, the exit-and-block include sits
        // inside view 2 (slot 12) and the input bar include sits inside view 3 (slot 13).
        sIncludes.setIncludes(1, new String[]{"toolbar_group_chat"}, new int[]{9}, new int[]{2131559008});
        sIncludes.setIncludes(2, new String[]{"layout_chat_exit_and_block_user"}, new int[]{12}, new int[]{2131558804});
        sIncludes.setIncludes(3, new String[]{"layout_chat_input_bar"}, new int[]{13}, new int[]{2131558806});
        // No extra views are mapped by id alone.
        sViewsWithIds = null;
    }

    public GroupChatBinding(DataBindingComponent bindingComponent, View view) {
        // Collects the 14 views and included bindings of the inflated layout into an array, which
        // the private constructor then casts into fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, GroupChatBinding.sIncludes, GroupChatBinding.sViewsWithIds));
    }

    private GroupChatBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 18 is the number of local observable slots, ids 0 to 17, shared by updateRegistration
        // and onFieldChange. The array indices place each view or include in its superclass field.
        super(bindingComponent, view, 18, ((androidx.appcompat.widget.Toolbar) bindings[1]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((FrameLayout) bindings[3]), ((FrameLayout) bindings[2]), ((LayoutGroupLeaderboardBinding) bindings[10]), ((ChatWindowBinding) bindings[11]), ((ChatInputBarBinding) bindings[13]), ((ChatReactionOverlayView) bindings[8]), ((D11TextView) bindings[5]), ((D11TextView) bindings[6]));
        // Every bit is set until invalidateAll below replaces the whole value with the
        // full-invalidation bit.
        this.mDirtyFlags = -1;
        this.toolbarLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.chatInputContainer.setTag(null);
        this.exitAndContinueContainer.setTag(null);
        // Links each include to this binding, so that rebind requests from the include are routed
        // through the parent.
        this.setContainedBinding(this.groupLeaderboardContainer);
        this.setContainedBinding(this.chatWindowBinding);
        this.setContainedBinding(this.panelHandler);
        this.chatReactionOverlay.setTag(null);
        this.toolbarContainer = (ToolbarGroupChatBinding) bindings[9];
        this.setContainedBinding(this.toolbarContainer);
        this.mmGBExitOrContinueBinding = (LayoutChatExitAndBlockUserBinding) bindings[12];
        this.setContainedBinding(this.mmGBExitOrContinueBinding);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (D11TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.groupFrozenText.setTag(null);
        this.userMutedText.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 19 appears in every mask executeBindings tests, so all values are recomputed.
            // Plain assignment is enough because that pass already covers any older bits.
            this.mDirtyFlags = 0x80000;
        }
        // Each include keeps its own dirty flags, so it must be invalidated separately.
        this.toolbarContainer.invalidateAll();
        this.groupLeaderboardContainer.invalidateAll();
        this.chatWindowBinding.invalidateAll();
        this.mmGBExitOrContinueBinding.invalidateAll();
        this.panelHandler.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock first, then each include; a pending
        // include counts as pending here too.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarContainer.hasPendingBindings()) {
            return true;
        }
        if (this.groupLeaderboardContainer.hasPendingBindings()) {
            return true;
        }
        if (this.chatWindowBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mmGBExitOrContinueBinding.hasPendingBindings()) {
            return true;
        }
        if (this.panelHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean v1 = true;
        // Only variable id 27 is handled, the same id that setChatViewModel notifies. A false
        // return tells the caller this layout has no such variable.
        if (27 == variableId) {
            this.setChatViewModel((GroupChatVM)value);
        } else {
            v1 = false;
        }
        return v1;
    }

    public void setChatViewModel(GroupChatVM viewModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model.
        this.mChatViewModel = viewModel;
        synchronized (this) {
            // Bit 18 is in every mask, so a new model recomputes and re-registers every
            // observable.
            this.mDirtyFlags |= 0x40000;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the includes observe lifecycle-aware data with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarContainer.setLifecycleOwner(lifecycleOwner);
        this.groupLeaderboardContainer.setLifecycleOwner(lifecycleOwner);
        this.chatWindowBinding.setLifecycleOwner(lifecycleOwner);
        this.mmGBExitOrContinueBinding.setLifecycleOwner(lifecycleOwner);
        this.panelHandler.setLifecycleOwner(lifecycleOwner);
    }

    // Each local field id owns one bit of mDirtyFlags
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case is the slot id given earlier to updateRegistration; ids outside 0 to 17 return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return this.onChatInputBarVmChanged(fieldId);
            }
            case 1: {
                return this.onLongPressOptionChanged(fieldId);
            }
            case 2: {
                return this.onChatWindowVmChanged(fieldId);
            }
            case 3: {
                return this.onShouldShowReactionChanged(fieldId);
            }
            case 4: {
                return this.onExitOrContinueVmChanged(fieldId);
            }
            case 5: {
                return this.onUnusedFieldFiveChanged(fieldId);
            }
            case 6: {
                return this.onShouldShowExitAndContinueChanged(fieldId);
            }
            case 7: {
                return this.onLeaderboardVisibilityChanged(fieldId);
            }
            case 8: {
                return this.onUnusedFieldEightChanged(fieldId);
            }
            case 9: {
                return this.onCanUserSendMessageChanged(fieldId);
            }
            case 10: {
                return this.onMuteMessageTextChanged(fieldId);
            }
            case 11: {
                return this.onUserMemberOfGroupChanged(fieldId);
            }
            case 12: {
                return this.onBaseChatWindowVmChanged(fieldId);
            }
            case 13: {
                return this.onShowGroupFrozenMessageChanged(fieldId);
            }
            case 14: {
                return this.onExitOrContinueGroupChanged(fieldId);
            }
            case 15: {
                return this.onShowUserMutedMessageChanged(fieldId);
            }
            case 16: {
                return this.onUnusedFieldSixteenChanged(fieldId);
            }
            case 17: {
                return this.onReactionsChanged(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only property id 0, which ObservableField, ObservableBoolean and list changes report, sets
     * the bit; any other id returns false and asks for no rebind. Bit 0x1 refetches the input bar
     * view model handed to panelHandler.
     */
    private boolean onChatInputBarVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes executeBindings refetch the base chat window model and recompute the
     * long-press data and the reaction flag.
     */
    private boolean onLongPressOptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refetches the chat window model, which supplies both the exit-and-continue flag and
     * the exit view model.
     */
    private boolean onChatWindowVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 recomputes the reaction flag, which drives overlay visibility and showReactionView.
     */
    private boolean onShouldShowReactionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-reads the exit-or-continue view model and passes it to its include.
     */
    private boolean onExitOrContinueVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onUnusedFieldFiveChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives the visibility of exitAndContinueContainer.
     */
    private boolean onShouldShowExitAndContinueChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 re-reads the leaderboard band visibility used for the leaderboard root and the
     * reaction overlay.
     */
    private boolean onLeaderboardVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onUnusedFieldEightChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x100;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 recomputes inputBarVisibility and the cannot-send view.
     */
    private boolean onCanUserSendMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x200;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 rewrites the text of userMutedText.
     */
    private boolean onMuteMessageTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x400;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 toggles the not-a-member view.
     */
    private boolean onUserMemberOfGroupChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x800;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 recomputes every reaction overlay value and the chat window binding's view model.
     */
    private boolean onBaseChatWindowVmChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 toggles groupFrozenText.
     */
    private boolean onShowGroupFrozenMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x2000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 fires when the ObservableField holding the exit view model is set;
     * executeBindings then registers the new model on slot 4.
     */
    private boolean onExitOrContinueGroupChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 toggles userMutedText.
     */
    private boolean onShowUserMutedMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x8000;
            }
            return true;
        }
        return false;
    }

    private boolean onUnusedFieldSixteenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x10000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 fires when the reactions list changes, and the list is sent to the overlay
     * again.
     */
    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x20000;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GroupChatVM groupChatVM = this.mChatViewModel;
        boolean showReaction;
        BaseChatWindowVM baseChatWindowVM;
        ChatWindowInputBarVM chatInputBarVM;
        int inputBarVisibility;
        Boolean showExitAndContinue;
        ExitOrContinueGroupVM exitOrContinueVM;
        GroupLeaderboardVM groupLeaderboardVM;
        Boolean leaderboardVisible;
        ReactionViewPositionData longPressData;
        androidx.databinding.ObservableArrayList<ReactionEvent2> reactions;
        boolean cannotSendMessage;
        boolean notGroupMember;
        CharSequence muteMessage;
        Boolean showUserMuted;
        Boolean showGroupFrozen;
        IChatReactionOverlayListener reactionOverlayListener;
        // 0xefedf is the union of every mask tested below. When none of those bits is set, every
        // value keeps its default and no setter block runs.
        if ((0xefedfL & dirtyFlags) != 0L) {
            // 0xc0001 is bits 18 and 19 plus slot 0, so only a new model, a full invalidation or
            // an input bar change refetches this value.
            if ((dirtyFlags & 0xc0001L) != 0L) {
                if (groupChatVM != null) {
                    chatInputBarVM = groupChatVM.getChatInpurBarVM();
                } else {
                    chatInputBarVM = null;
                }
                // updateRegistration swaps the observable watched on slot 0 and drops the old one;
                // a null argument leaves the slot unwatched.
                this.updateRegistration(0, chatInputBarVM);
            } else {
                chatInputBarVM = null;
            }
            // 0xc4054 covers slots 2, 4, 6 and 14, which are all values reached through the chat
            // window model, so that model must be refetched for any of them.
            if ((dirtyFlags & 0xc4054L) != 0L) {
                BaseChatWindowVM chatWindowVM;
                if (groupChatVM != null) {
                    chatWindowVM = groupChatVM.getChatWindowVM();
                } else {
                    chatWindowVM = null;
                }
                this.updateRegistration(2, chatWindowVM);
                if ((dirtyFlags & 0xc0044L) != 0L) {
                    androidx.databinding.ObservableField<Boolean> shouldShowExitAndContinueBtn;
                    if (chatWindowVM != null) {
                        shouldShowExitAndContinueBtn = chatWindowVM.getShouldShowExitAndContinueBtn();
                    } else {
                        shouldShowExitAndContinueBtn = null;
                    }
                    this.updateRegistration(6, shouldShowExitAndContinueBtn);
                    if (shouldShowExitAndContinueBtn != null) {
                        showExitAndContinue = shouldShowExitAndContinueBtn.get();
                    } else {
                        showExitAndContinue = null;
                    }
                } else {
                    showExitAndContinue = null;
                }
                // Slot 14 watches the field that holds the exit view model, and slot 4 watches the
                // model itself. Replacing the model and changing it therefore both lead here.
                if ((dirtyFlags & 0xc4014L) != 0L) {
                    androidx.databinding.ObservableField<ExitOrContinueGroupVM> exitOrContinueGroupVM;
                    if (chatWindowVM != null) {
                        exitOrContinueGroupVM = chatWindowVM.getExitOrContinueGroupVM();
                    } else {
                        exitOrContinueGroupVM = null;
                    }
                    this.updateRegistration(14, exitOrContinueGroupVM);
                    if (exitOrContinueGroupVM != null) {
                        exitOrContinueVM = exitOrContinueGroupVM.get();
                    } else {
                        exitOrContinueVM = null;
                    }
                    this.updateRegistration(4, exitOrContinueVM);
                } else {
                    exitOrContinueVM = null;
                }
            } else {
                exitOrContinueVM = null;
                showExitAndContinue = null;
            }
            long canSendMessageDirty = dirtyFlags & 0xc0200L;
            if (canSendMessageDirty != 0L) {
                androidx.databinding.ObservableField canUserSendMessage;
                if (groupChatVM != null) {
                    canUserSendMessage = groupChatVM.getCanUserSendMessage();
                } else {
                    canUserSendMessage = null;
                }
                this.updateRegistration(9, canUserSendMessage);
                // safeUnbox turns a null field or a null value into false. An unknown permission
                // therefore gives visibility 8 (View.GONE) to the input bar and shows the
                // cannot-send view; 0 is View.VISIBLE.
                boolean canSend = androidx.databinding.ViewDataBinding.safeUnbox(canUserSendMessage != null
                        ? (Boolean) canUserSendMessage.get() : null);
                if (canSendMessageDirty != 0L) {
                    dirtyFlags |= canSend ? 2097152L : 1048576L;
                }
                cannotSendMessage = !canSend;
                if (!canSend) {
                    inputBarVisibility = 8;
                } else {
                    inputBarVisibility = 0;
                }
            } else {
                cannotSendMessage = false;
                inputBarVisibility = 0;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                if (groupChatVM != null) {
                    groupLeaderboardVM = groupChatVM.getGroupLeaderboardVM();
                } else {
                    groupLeaderboardVM = null;
                }
                androidx.databinding.ObservableField<Boolean> leaderboardEntryPointBandVisibility;
                if (groupLeaderboardVM != null) {
                    leaderboardEntryPointBandVisibility = groupLeaderboardVM.getLeaderboardEntryPointBandVisibility();
                } else {
                    leaderboardEntryPointBandVisibility = null;
                }
                this.updateRegistration(7, leaderboardEntryPointBandVisibility);
                if (leaderboardEntryPointBandVisibility != null) {
                    leaderboardVisible = leaderboardEntryPointBandVisibility.get();
                } else {
                    leaderboardVisible = null;
                }
            } else {
                groupLeaderboardVM = null;
                leaderboardVisible = null;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                androidx.databinding.ObservableField muteMessageText;
                if (groupChatVM != null) {
                    muteMessageText = groupChatVM.getMuteMessageText();
                } else {
                    muteMessageText = null;
                }
                this.updateRegistration(10, muteMessageText);
                if (muteMessageText != null) {
                    muteMessage = (CharSequence) muteMessageText.get();
                } else {
                    muteMessage = null;
                }
            } else {
                muteMessage = null;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                androidx.databinding.ObservableField userMemberOfGroup;
                if (groupChatVM != null) {
                    userMemberOfGroup = groupChatVM.isUserMemberOfGroup();
                } else {
                    userMemberOfGroup = null;
                }
                this.updateRegistration(11, userMemberOfGroup);
                // A null membership field unboxes to false, so notGroupMember becomes true and the
                // not-a-member view is shown.
                notGroupMember = !androidx.databinding.ViewDataBinding.safeUnbox(userMemberOfGroup != null
                        ? (Boolean) userMemberOfGroup.get() : null);
            } else {
                notGroupMember = false;
            }
            // 0xe100a is slots 1, 3, 12 and 17 plus bits 18 and 19. For example, if only slot 3
            // fired, dirty is 0x8: this block refetches the model, 0xc100a recomputes the
            // long-press data and showReaction, and the listener and reactions masks miss.
            if ((dirtyFlags & 0xe100aL) != 0L) {
                if (groupChatVM != null) {
                    baseChatWindowVM = groupChatVM.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                this.updateRegistration(12, baseChatWindowVM);
                if ((dirtyFlags & 0xc100aL) != 0L) {
                    androidx.databinding.ObservableBoolean shouldShowReaction;
                    androidx.databinding.ObservableField<ReactionViewPositionData> longPressOption;
                    if (baseChatWindowVM != null) {
                        longPressOption = baseChatWindowVM.getLongPressOption();
                        shouldShowReaction = baseChatWindowVM.getShouldShowReaction();
                    } else {
                        shouldShowReaction = null;
                        longPressOption = null;
                    }
                    this.updateRegistration(1, longPressOption);
                    this.updateRegistration(3, shouldShowReaction);
                    longPressData = longPressOption != null ? longPressOption.get() : null;
                    if (shouldShowReaction != null) {
                        showReaction = shouldShowReaction.get();
                    } else {
                        showReaction = false;
                    }
                } else {
                    longPressData = null;
                    showReaction = false;
                }
                // The listener is not observed, so it is reread only when the model on slot 12 is
                // replaced or the whole binding is dirty.
                if ((dirtyFlags & 0xc1000L) != 0L && baseChatWindowVM != null) {
                    reactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
                } else {
                    reactionOverlayListener = null;
                }
                if ((dirtyFlags & 0xe1000L) != 0L) {
                    if (baseChatWindowVM != null) {
                        reactions = baseChatWindowVM.getReactions();
                    } else {
                        reactions = null;
                    }
                    this.updateRegistration(17, reactions);
                } else {
                    reactions = null;
                }
            } else {
                reactionOverlayListener = null;
                baseChatWindowVM = null;
                longPressData = null;
                reactions = null;
                showReaction = false;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                androidx.databinding.ObservableField showGroupFrozenMessage;
                if (groupChatVM != null) {
                    showGroupFrozenMessage = groupChatVM.getShowGroupFrozenMessage();
                } else {
                    showGroupFrozenMessage = null;
                }
                this.updateRegistration(13, showGroupFrozenMessage);
                if (showGroupFrozenMessage != null) {
                    showGroupFrozen = (Boolean) showGroupFrozenMessage.get();
                } else {
                    showGroupFrozen = null;
                }
            } else {
                showGroupFrozen = null;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                androidx.databinding.ObservableField showUserMutedMessage;
                if (groupChatVM != null) {
                    showUserMutedMessage = groupChatVM.getShowUserMutedMessage();
                } else {
                    showUserMutedMessage = null;
                }
                this.updateRegistration(15, showUserMutedMessage);
                if (showUserMutedMessage != null) {
                    showUserMuted = (Boolean) showUserMutedMessage.get();
                } else {
                    showUserMuted = null;
                }
            } else {
                showUserMuted = null;
            }
        } else {
            // These placeholders never reach a view. Each setter block below tests a mask
            // contained in the mask that computed its value, so a skipped computation always means
            // a skipped setter.
            showReaction = false;
            baseChatWindowVM = null;
            reactionOverlayListener = null;
            chatInputBarVM = null;
            inputBarVisibility = 0;
            showExitAndContinue = null;
            exitOrContinueVM = null;
            groupLeaderboardVM = null;
            leaderboardVisible = null;
            showGroupFrozen = null;
            longPressData = null;
            reactions = null;
            cannotSendMessage = false;
            notGroupMember = false;
            muteMessage = null;
            showUserMuted = null;
        }
        if ((dirtyFlags & 0xc0044L) != 0L) {
            VisibilityBindingAdapters.setVisible(this.exitAndContinueContainer, showExitAndContinue);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            VisibilityBindingAdapters.setVisible(this.groupLeaderboardContainer.getRoot(), leaderboardVisible);
            ChatReactionOverlayViewKt.setAvailableReaction(this.chatReactionOverlay, leaderboardVisible);
        }
        // Only a new model or a full invalidation hands view models to the toolbar and leaderboard
        // includes.
        if ((0xc0000L & dirtyFlags) != 0L) {
            this.groupLeaderboardContainer.setGroupLeaderboardVM(groupLeaderboardVM);
            this.toolbarContainer.setChatViewModel(groupChatVM);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            this.chatWindowBinding.setViewModel(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.chatReactionOverlay, reactionOverlayListener);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            VisibilityBindingAdapters.setVisibility(this.panelHandler.getRoot(), inputBarVisibility);
            VisibilityBindingAdapters.setVisible(this.mboundView4, Boolean.valueOf(cannotSendMessage));
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {
            this.panelHandler.setViewModel(chatInputBarVM);
        }
        if ((dirtyFlags & 0xe1000L) != 0L) {
            ChatReactionOverlayViewKt.setAvailableReaction(this.chatReactionOverlay, reactions);
        }
        if ((0xc1008L & dirtyFlags) != 0L) {
            VisibilityBindingAdapters.setVisible(this.chatReactionOverlay, Boolean.valueOf(showReaction));
        }
        // showReactionView takes both the position data and the flag, so it reruns when slot 1,
        // slot 3 or the model on slot 12 changes.
        if ((dirtyFlags & 0xc100aL) != 0L) {
            ChatReactionOverlayViewKt.showReactionView(this.chatReactionOverlay, longPressData, showReaction);
        }
        if ((dirtyFlags & 0xc4014L) != 0L) {
            this.mmGBExitOrContinueBinding.setViewModel(exitOrContinueVM);
        }
        if ((0xc0800L & dirtyFlags) != 0L) {
            VisibilityBindingAdapters.setVisible(this.mboundView7, Boolean.valueOf(notGroupMember));
        }
        if ((0xc2000L & dirtyFlags) != 0L) {
            VisibilityBindingAdapters.setVisible(this.groupFrozenText, showGroupFrozen);
        }
        if ((0xc0400L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userMutedText, muteMessage);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            VisibilityBindingAdapters.setVisible(this.userMutedText, showUserMuted);
        }
        // The includes run last, after receiving their view models above, so they bind against the
        // current models in this same pass.
        this.executeBindingsOn(this.toolbarContainer);
        this.executeBindingsOn(this.groupLeaderboardContainer);
        this.executeBindingsOn(this.chatWindowBinding);
        this.executeBindingsOn(this.mmGBExitOrContinueBinding);
        this.executeBindingsOn(this.panelHandler);
    }
}
