/*
 * Binds one incoming chat message that carries a dynamic contest card to its row views: the sender
 * avatar, name, timestamp, highlight and reaction padding, plus two included child bindings for
 * the card and the reactions. A ChatMessageVM arrives through setViewModel or setVariable.
 * Observable changes reach onFieldChange, which turns each one into a bit in mDirtyFlags.
 * executeBindings later consumes those bits and updates only the views whose mask matches.
 * invalidateAll sets bit 0x80, which every mask includes, so it forces a full pass and also
 * cascades to both child bindings. Avatar taps go through ClickCallback to onCallbackClick, which
 * asks the message handler for the sender's profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.DynamicChatContestCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AdapterChatOtherDynamicContestCardBinding extends BindingBase implements ClickCallback.Listener {
  @Nullable
  private static final IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray INCLUDED_IDS;

  static {
    // Nine binding slots, matching the size passed to mapBindings in the public constructor.
    INCLUDES = new IncludedLayouts(9);
    // The view at index 3 hosts the reactions layout, and its binding lands in slot 8.
    INCLUDES.setIncludes(3, 
            new String[] {"layout_chat_message_reactions"},
            new int[] {8},
            new int[] {R.layout.layout_chat_message_reactions});
    // The container at index 5 hosts the contest card layout, and its binding lands in slot 7.
    INCLUDES.setIncludes(5, 
            new String[] {"layout_chat_dynamic_contest_card"},
            new int[] {7},
            new int[] {R.layout.layout_chat_dynamic_contest_card});
    INCLUDED_IDS = null;
  }

  // views
  @NonNull
  private final LinearLayout chatMessageLayout;

  @Nullable
  private final ChatReactionsBinding reactionsBinding;
  @NonNull
  private final FrameLayout reactionContainer;

  /**
   * Child binding for the card: executeBindings pushes its view model and then runs it at the end
   * of every parent pass.
   */
  private final DynamicChatContestCardBinding chatDynamicContestCardBinding;

  private final CustomTextView timestampView;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Pending-update bits: 0x1 model replaced, 0x2 highlight flag, 0x4 reaction count, 0x8 reactions
   * object, 0x10/0x20/0x40 model properties 57/93/97, 0x80 full invalidate. Always read and
   * written under this object's monitor; the -1 start value is overwritten by invalidateAll in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public AdapterChatOtherDynamicContestCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, INCLUDED_IDS));
  }

  /**
   * Unpacks the array filled by mapBindings: 0 root layout, 1 reaction container, 2 avatar, 3
   * reactions host, 4 title, 5 container, 6 timestamp, 7 card binding, 8 reactions binding.
   */
  private AdapterChatOtherDynamicContestCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[5]
        , (CircularImageView) bindings[2]
        , (com.app.dream11.ui.CustomTextView) bindings[4]
        );

    this.container.setTag(null);
    this.avatar.setTag(null);
    this.chatMessageLayout = (LinearLayout) bindings[0];
    this.chatMessageLayout.setTag(null);
    this.reactionContainer = (FrameLayout) bindings[1];
    this.reactionContainer.setTag(null);
    ((LinearLayout) bindings[3]).setTag(null);
    this.reactionsBinding = (ChatReactionsBinding) bindings[8];
    // Registers each included binding as a child of this one.
    setContainedBinding(this.reactionsBinding);
    this.chatDynamicContestCardBinding = (DynamicChatContestCardBinding) bindings[7];
    setContainedBinding(this.chatDynamicContestCardBinding);

    this.timestampView = (CustomTextView) bindings[6];
    this.timestampView.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback1 = new ClickCallback(this, 1);
    // Schedules the first pass with every mask satisfied, so each view gets bound once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Plain assignment rather than OR: any earlier bits can be dropped because 0x80 is part of
        // every mask tested in executeBindings.
        mDirtyFlags = 0x80L;
    }
    // Cascades so the children also rebuild fully on the next pass.
    chatDynamicContestCardBinding.invalidateAll();
    reactionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work is pending if this binding or either child still has dirty state.
    if (chatDynamicContestCardBinding.hasPendingBindings()) {
        return true;
    }
    if (reactionsBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the only variable id accepted here; any other id returns false and changes nothing.
    if (7 == variableId) {
      setViewModel((com.app.dream11.chat.viewmodels.ChatMessageVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ChatMessageVM ViewModel) {
    // Slot 0 observes the new model, so its property changes reach onViewModelChange.
    updateRegistration(0, ViewModel);
    this.chatMessageVM = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Lifecycle owner is propagated so the child bindings observe with the same owner.
    this.chatDynamicContestCardBinding.setLifecycleOwner(lifecycleOwner);
    this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot: 0 view model, 1 highlight ObservableBoolean, 2
    // reaction count, 3 reactions object. The method returns whether a bit was set; unknown slots
    // return false.
    switch (localFieldId) {
      case 0 :
        return onViewModelChange(fieldId);
      case 1 :
        return onMessageHighlightChange(fieldId);
      case 2 :
        return onReactionCountChange(fieldId);
      case 3 :
        return onReactionsChange(fieldId);
    }
    return false;
  }
  private boolean onViewModelChange(int fieldId) {
    // Field id 0 sets 0x1, which every model-dependent mask includes. Ids 57, 93 and 97 set
    // narrower bits, and any other property is ignored.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Bit 0x10 appears only in mask 0x93, so this change redraws just the highlight.
      case 57: {
          synchronized (this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
            }
      // Bit 0x20 is tested only by mask 0xa1, which controls avatar visibility.
      case 93: {
          synchronized (this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
            }
      // Bit 0x40 is tested only by mask 0xc1, which controls title visibility.
      case 97: {
          synchronized (this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
            }
    }
    return false;
  }
  private boolean onMessageHighlightChange(int fieldId) {
    // A plain observable reports changes with field id 0; the highlight flag maps to 0x2.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onReactionCountChange(int fieldId) {
    // A count change maps to 0x4, which only the padding mask 0x8d includes.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onReactionsChange(int fieldId) {
    // A reactions-object change maps to 0x8, which is part of both 0x8d and 0x89.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are snapshotted and cleared atomically, so a change that arrives during this pass sets
    // fresh bits for the next one instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChatMessageVM viewModel = chatMessageVM;
    int ViewModelTagID = 0;
    float resourcesGetDimensionReactionContainerResourcesR;
    DynamicChatContestCardVM dynamicChatContestCard;
    int profileImageVisibility;
    java.lang.String iMessageGetSenderName;
    com.app.dream11.chat.viewmodels.IMessageViewTouchListener viewLongPressListener;
    Function1<Boolean, Unit> viewAttachedCallbackFun;
    com.app.dream11.chat.reaction.ChatReactionsVM reactions1;
    java.lang.String iMessageGetReadableTimestamp;
    boolean viewModelMessageHighlightGet;
    android.animation.Animator.AnimatorListener animatorListener;
    int viewModelHightlightDrawble;
    boolean viewModelShowUserTeamName;
    boolean viewModelMessageHighLightNeeded;
    java.lang.String iChatUserGetProfilePicUrl;

    // 0xff covers every recorded bit. If none is set, all locals stay at their defaults, no view
    // is touched, and only the child bindings run.
    if ((dirtyFlags & 0xffL) != 0) {
        int tagID;

        // Mask 0x81 (model replaced or full pass) reads the message, the sender and the callbacks.
        // Any null link in viewModel, iMessage or sender leaves the later values null or 0.
        if ((dirtyFlags & 0x81L) != 0) {
            IMessage iMessage;
            if (viewModel != null) {
                  // read viewModel.tagID
                  tagID = viewModel.getTagID();
                  // read viewModel.chatDynamicContestCard
                  dynamicChatContestCard = viewModel.getChatDynamicContestCard();
                  // read viewModel.iMessage
                  iMessage = viewModel.getIMessage();
                  // read viewModel.viewLongPressListener
                  viewLongPressListener = viewModel.getViewLongPressListener();
                  // read viewModel.viewAttachedCallbackFun
                  viewAttachedCallbackFun = viewModel.getViewAttachedCallbackFun();
            } else {
                  tagID = 0;
                  dynamicChatContestCard = null;
                  iMessage = null;
                  viewLongPressListener = null;
                  viewAttachedCallbackFun = null;
            }

            com.app.dream11.chat.interfaces.IChatUser iMessageGetSender;
            if (iMessage != null) {
                  // read iMessage.sender
                  iMessageGetSender = iMessage.getSender();
                  // read iMessage.readableTimestamp
                  iMessageGetReadableTimestamp = iMessage.getReadableTimestamp();
                  // read iMessage.senderName
                  iMessageGetSenderName = iMessage.getSenderName();
            } else {
                  iMessageGetSenderName = null;
                  iMessageGetSender = null;
                  iMessageGetReadableTimestamp = null;
            }

            if (iMessageGetSender != null) {
                  // read iMessage.sender.profilePicUrl
                  iChatUserGetProfilePicUrl = iMessageGetSender.getProfilePicUrl();
            } else {
                  iChatUserGetProfilePicUrl = null;
            }
        } else {
            tagID = 0;
            dynamicChatContestCard = null;
            iMessageGetSenderName = null;
            viewLongPressListener = null;
            viewAttachedCallbackFun = null;
            iChatUserGetProfilePicUrl = null;
            iMessageGetReadableTimestamp = null;
        }

        // Mask 0x93 adds the highlight flag 0x2 and property bit 0x10 to 0x81.
        if ((dirtyFlags & 0x93L) != 0) {
            ObservableBoolean viewModelMessageHighlight;
            if (viewModel != null) {
                  // read viewModel.messageHighLightNeeded
                  viewModelMessageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                  // read viewModel.animatorListener
                  animatorListener = viewModel.getAnimatorListener();
                  // read viewModel.isMessageHighlight
                  viewModelMessageHighlight = viewModel.isMessageHighlight();
                  // read viewModel.hightlightDrawble
                  viewModelHightlightDrawble = viewModel.getHightlightDrawble();
            } else {
                  viewModelMessageHighlight = null;
                  viewModelMessageHighLightNeeded = false;
                  animatorListener = null;
                  viewModelHightlightDrawble = 0;
            }

            // Re-registered on every such pass, so slot 1 follows whichever ObservableBoolean the
            // model returns now.
            updateRegistration(1, viewModelMessageHighlight);

            if (viewModelMessageHighlight != null) {
                  // read viewModel.isMessageHighlight.get()
                  viewModelMessageHighlightGet = viewModelMessageHighlight.get();
            } else {
                  viewModelMessageHighlightGet = false;
            }
        } else {
            viewModelMessageHighlightGet = false;
            viewModelMessageHighLightNeeded = false;
            animatorListener = null;
            viewModelHightlightDrawble = 0;
        }

        // read viewModel.showUserTeamName
        viewModelShowUserTeamName = (dirtyFlags & 0xc1L) != 0 && viewModel != null ? viewModel.getShowUserTeamName() : false;

        // Mask 0xa1. A false showProfilePic yields INVISIBLE rather than GONE, so the avatar keeps
        // its layout space.
        long showProfilePicFlags = dirtyFlags & 0xa1L;
        if (showProfilePicFlags != 0) {
            boolean viewModelShowProfilePic;
            if (viewModel != null) {
                  // read viewModel.showProfilePic
                  viewModelShowProfilePic = viewModel.getShowProfilePic();
            } else {
                  viewModelShowProfilePic = false;
            }
            if (showProfilePicFlags != 0) {
                if (viewModelShowProfilePic) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            // read viewModel.showProfilePic ? View.VISIBLE : View.INVISIBLE
            profileImageVisibility = viewModelShowProfilePic ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        } else {
            profileImageVisibility = 0;
        }

        // Mask 0x8d. For example, a count change from 0 to 2 sets only 0x4: 0x4 & 0x8d is nonzero,
        // so the reactions and count are re-read and hasReactions becomes true. But 0x4 & 0x89 is
        // 0, so setVm is skipped, and 0x4 & 0x81 is 0, so the texts stay untouched.
        long reactionFlags = dirtyFlags & 0x8dL;
        if (reactionFlags != 0) {
            if (viewModel != null) {
                  // read viewModel.reactions
                  reactions1 = viewModel.getReactions();
            } else {
                  reactions1 = null;
            }

            // Slots 3 and 2 are re-pointed at the current reactions object and its count so later
            // changes are still observed.
            updateRegistration(3, reactions1);

            ObservableField reactionsCount;
            if (reactions1 != null) {
                // read viewModel.reactions.count
                reactionsCount = reactions1.getCount();
            } else {
                reactionsCount = null;
            }
            updateRegistration(2, reactionsCount);

            // read viewModel.reactions.count.get() > 0
            boolean hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(reactionsCount != null ? (Integer) reactionsCount.get() : null) > 0;
            if (reactionFlags != 0) {
                if (hasReactions) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            // bottom padding of the reaction container depends on whether there are reactions
            resourcesGetDimensionReactionContainerResourcesR = reactionContainer.getResources().getDimension(hasReactions ? 2131165386 : 2131165378);
        } else {
            resourcesGetDimensionReactionContainerResourcesR = 0;
            reactions1 = null;
        }
        // Copied out so the tag call below sees 0 whenever mask 0x81 did not read the model.
        ViewModelTagID = tagID;
    } else {
        resourcesGetDimensionReactionContainerResourcesR = 0;
        dynamicChatContestCard = null;
        profileImageVisibility = 0;
        iMessageGetSenderName = null;
        viewLongPressListener = null;
        viewAttachedCallbackFun = null;
        reactions1 = null;
        iMessageGetReadableTimestamp = null;
        viewModelMessageHighlightGet = false;
        animatorListener = null;
        viewModelHightlightDrawble = 0;
        viewModelShowUserTeamName = false;
        viewModelMessageHighLightNeeded = false;
        iChatUserGetProfilePicUrl = null;
    }
    // Only a full pass attaches the listener. The click handler reads chatMessageVM when the tap
    // happens, so replacing the model needs no re-attach.
    if ((dirtyFlags & 0x80L) != 0) {
        this.avatar.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
        VisibilityBindingAdapters.setVisibility(this.avatar, profileImageVisibility);
    }
    // Message, sender, timestamp and card are all rebound together whenever the model is replaced.
    if ((dirtyFlags & 0x81L) != 0) {
        ImageBindingAdapters.loadImage(this.avatar, iChatUserGetProfilePicUrl, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
        ChatMessageBindingAdapters.setLongPressListener(this.chatMessageLayout, viewLongPressListener);
        ChatMessageBindingAdapters.setMessageTag(this.chatMessageLayout, viewModel, Integer.valueOf(ViewModelTagID));
        ChatMessageBindingAdapters.setViewAttachedCallback(this.chatMessageLayout, viewAttachedCallbackFun, null);
        // Passing a null card model when the message model is absent clears the child card's
        // previous model.
        this.chatDynamicContestCardBinding.setViewModel(dynamicChatContestCard);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampView, iMessageGetReadableTimestamp);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, iMessageGetSenderName);
    }
    if ((dirtyFlags & 0x93L) != 0) {
        // Runs when the model, highlight flag or property 57 changes, or on a full pass; it
        // receives both the needed flag and the current observable value.
        ChatMessageBindingAdapters.setHighlight(this.chatMessageLayout, getColorFromResource(chatMessageLayout, 2131099702), getColorFromResource(chatMessageLayout, 2131100852), 5000L, viewModelMessageHighLightNeeded, animatorListener, viewModelMessageHighlightGet, Integer.valueOf(viewModelHightlightDrawble));
    }
    if ((dirtyFlags & 0x8dL) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.reactionContainer, resourcesGetDimensionReactionContainerResourcesR);
    }
    // Mask 0x89 leaves out 0x4, so a count change alone does not hand the reactions model to the
    // child again.
    if ((dirtyFlags & 0x89L) != 0) {
        this.reactionsBinding.setVm(reactions1);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        VisibilityBindingAdapters.setVisible(this.title, Boolean.valueOf(viewModelShowUserTeamName));
    }
    // Children are executed on every pass, even one where none of this binding's bits were set, so
    // their own pending changes are still applied.
    executeBindingsOn(this.chatDynamicContestCardBinding);
    executeBindingsOn(this.reactionsBinding);
  }

  /**
   * Reached from mCallback1 when the avatar is tapped; index is not consulted because that is the
   * only callback.
   */
  @Override
  public final void onCallbackClick(int index, View view){
      ChatMessageVM viewModel = chatMessageVM;

      boolean viewModelNonNull = viewModel != null;
      // If the model, its handler or its message is null, the tap does nothing.
      if (viewModelNonNull) {
          // read viewModel::getMessageHandler
          IMessageHandler messageHandler = viewModel.getMessageHandler();

          // 'viewModel.getMessageHandler()' is not null
          boolean viewModelGetMessageHandlerNonNull = messageHandler != null;
          if (viewModelGetMessageHandlerNonNull) {
              // read viewModel::getIMessage
              IMessage iMessage = viewModel.getIMessage();

              // 'viewModel.getIMessage()' is not null
              boolean viewModelGetIMessageNonNull = iMessage != null;
              if (viewModelGetIMessageNonNull) {
                  // Requests the sender's profile by id and team name, both taken from the message
                  // current at tap time.
                  messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
              }
          }
      }
  }
}
