/*
 * Binds a chat message row to a ChatMessageVM: sender picture, name, timestamp, GIF player,
 * reactions and highlight, with picture clicks sent to the message handler. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings reads and clears
 * them in one step and updates only the views whose masks match. Bits: 0x1 view model, 0x2
 * highlight flag, 0x4 reaction count, 0x8 reactions model, 0x10, 0x20 and 0x40 view-model
 * properties 57, 93 and 97, and 0x80 full invalidation, which is part of every mask. The two
 * included layouts are invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package app;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import common.GifMessageViewModel;
import o.ChatMessageBindingAdapters;
import o.ChatReactionsBinding;
import o.ImageBindingAdapters;
import o.LayoutGifPlayerBinding;
import o.VisibilityBindingAdapters;

/**
 * Implements ClickCallback.Listener so the single click callback created in the constructor
 * arrives in onCallbackClick.
 */
public class ChatMessageItemBinding extends BaseChatMessageItemBinding implements ClickCallback.Listener {
  
  /**
   * Describes the two included layouts: the view at index 3 hosts the reactions layout in slot 8,
   * and the view at index 5 hosts the GIF player in slot 7, out of 9 slots in total.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80, the
   * full-rebind bit.
   */
  private long mDirtyFlags = -1L;
  
  /**
   * Click handler for the profile picture, attached only when bit 0x80 is set in executeBindings.
   */
  private final View.OnClickListener mCallback3;
  
  private final LinearLayout mboundView0;
  
  /**
   * Container whose bottom padding depends on whether the message has any reactions.
   */
  private final FrameLayout mboundView2;
  
  private final ChatReactionsBinding reactionsLayout;
  
  private final LayoutGifPlayerBinding gifPlayerLayout;
  
  private final CustomTextView textView2;
  
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(3, new String[] { "layout_chat_message_reactions" }, new int[] { 8 }, new int[] { 2131558811 });
    sIncludes.setIncludes(5, new String[] { "layout_gif_player" }, new int[] { 7 }, new int[] { 2131558822 });
    sViewsWithIds = null;
  }
  
  public ChatMessageItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings walks the view tree once and returns 9 slots; the private constructor casts each
    // slot to its view or included binding.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  private ChatMessageItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 4, (LinearLayout)paramArrayOfObject[5], (CircularImageView)paramArrayOfObject[2], (CustomTextView)paramArrayOfObject[4]);
    // Tags are cleared after mapping, since they were only needed to locate the views.
    this.chatContainer.setTag(null);
    this.chatProfilePic.setTag(null);
    this.mboundView0 = (LinearLayout)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (FrameLayout)paramArrayOfObject[1];
    this.mboundView2.setTag(null);
    LinearLayout linearLayout = (LinearLayout)paramArrayOfObject[3];
    linearLayout.setTag(null);
    this.reactionsLayout = (ChatReactionsBinding)paramArrayOfObject[8];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.reactionsLayout);
    this.gifPlayerLayout = (LayoutGifPlayerBinding)paramArrayOfObject[7];
    setContainedBinding(this.gifPlayerLayout);
    this.textView2 = (CustomTextView)paramArrayOfObject[6];
    this.textView2.setTag(null);
    this.userNameTextView.setTag(null);
    setRootTag(paramView);
    // Id 1 is the value onCallbackClick receives; that method does not branch on it, as this is
    // the only callback.
    this.mCallback3 = new ClickCallback(this, 1);
    // Forces a first full bind of every view.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is part of every mask in executeBindings, so the next pass rewrites all views and
      // reattaches the click listener.
      this.mDirtyFlags = 128L;
    } 
    this.gifPlayerLayout.invalidateAll();
    this.reactionsLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has dirty bits or either included binding still has its own.
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    } 
    if (this.gifPlayerLayout.hasPendingBindings()) {
      return true;
    }
    if (this.reactionsLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    // Variable id 7 is the view model; any other id returns false so the caller knows it was not
    // consumed.
    if (7 == paramInt) {
      setViewModel((ChatMessageVM)paramObject);
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public void setViewModel(ChatMessageVM paramChatMessageVM) {
    // Moves the observer in local slot 0 to the new view model, so slot 0 in onFieldChange now
    // reports its property changes.
    updateRegistration(0, paramChatMessageVM);
    this.viewModel = paramChatMessageVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Passing the owner down lets the included layouts observe lifecycle-aware data with the same
    // owner as the row.
    this.gifPlayerLayout.setLifecycleOwner(paramLifecycleOwner);
    this.reactionsLayout.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // The first argument is the slot given to updateRegistration: 0 view model, 1 highlight flag,
    // 2 reaction count, 3 reactions model; the third is the id of the property that changed.
    switch (paramInt1) {
      default:
        return false;
      case 3:
        return onChangeReactions(paramInt2);
      case 2:
        return onChangeReactionCount(paramInt2);
      case 1:
        return onChangeMessageHighlight(paramInt2);
      case 0:
        break;
    } 
    return onChangeChatMessage(paramInt2);
  }
  
  private boolean onChangeChatMessage(int paramInt) {
    // Property id 0 means the whole object changed, so it is treated like a new view model (0x1)
    // and everything derived from it is rebound.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    // Ids 57, 93 and 97 feed only the highlight, profile picture visibility and user name
    // visibility masks respectively, so such a change redraws only that part.
    if (paramInt == 57) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    if (paramInt == 93) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    if (paramInt == 97) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      } 
    } 
    // Returning false tells the framework that no rebind is needed for other properties.
    return false;
  }
  
  private boolean onChangeMessageHighlight(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeReactionCount(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeReactions(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the lock means changes that arrive during binding set
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ChatMessageVM viewModel = this.viewModel;
    float paddingBottom = 0.0F;
    String profilePicUrl = null;
    ChatReactionsVM reactions = null;
    Integer defaultCount = null;
    int hasReactions = 0;
    IMessageViewTouchListener viewLongPressListener;
    GifMessageViewModel gifMediaVM;
    String readableTimestamp;
    String senderName;
    Animator.AnimatorListener animatorListener;
    int profilePicVisibility;
    int tagID;
    int hightlightDrawble;
    boolean showUserTeamName;
    boolean messageHighLightNeeded;
    boolean messageHighlighted;
    // 0xff covers every bit a change can set; when none is set, the else branch gives all locals
    // neutral defaults.
    if ((0xffL & dirtyFlags) != 0L) {
      // Picture URL, name, timestamp, long-press listener, tag and GIF model are read only for a
      // new view model or a full rebind; a null view model or message leaves them null or 0.
      if ((dirtyFlags & 0x81L) != 0L) {
        IMessage iMessage;
        if (viewModel != null) {
          tagID = viewModel.getTagID();
          iMessage = viewModel.getIMessage();
          viewLongPressListener = viewModel.getViewLongPressListener();
          gifMediaVM = viewModel.getGifMediaVM();
        } else {
          iMessage = null;
          viewLongPressListener = null;
          gifMediaVM = null;
          tagID = 0;
        } 
        IChatUser sender;
        if (iMessage != null) {
          sender = iMessage.getSender();
          readableTimestamp = iMessage.getReadableTimestamp();
          senderName = iMessage.getSenderName();
        } else {
          senderName = null;
          sender = null;
          readableTimestamp = null;
        } 
        profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
      } else {
        senderName = null;
        viewLongPressListener = null;
        gifMediaVM = null;
        profilePicUrl = null;
        readableTimestamp = null;
        tagID = 0;
      } 
      // Highlight inputs are read when the view model, its property 57 or the observed flag
      // changed; the flag is registered in slot 1 each time so that a new ObservableBoolean
      // replaces the old one.
      if ((dirtyFlags & 0x93L) != 0L) {
        androidx.databinding.ObservableBoolean messageHighlight;
        if (viewModel != null) {
          messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
          animatorListener = viewModel.getAnimatorListener();
          messageHighlight = viewModel.isMessageHighlight();
          hightlightDrawble = viewModel.getHightlightDrawble();
        } else {
          messageHighlight = null;
          animatorListener = null;
          hightlightDrawble = 0;
          messageHighLightNeeded = false;
        } 
        updateRegistration(1, messageHighlight);
        messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
      } else {
        animatorListener = null;
        messageHighlighted = false;
        hightlightDrawble = 0;
        messageHighLightNeeded = false;
      } 
      // The user name is shown only when the view model is non-null and getShowUserTeamName
      // returns true.
      showUserTeamName = (dirtyFlags & 0xc1L) != 0L && viewModel != null ? viewModel.getShowUserTeamName() : false;
      long profilePicFlags = dirtyFlags & 0xa1L;
      if (profilePicFlags != 0L) {
        boolean showProfilePic;
        if (viewModel != null) {
          showProfilePic = viewModel.getShowProfilePic();
        } else {
          showProfilePic = false;
        } 
        if (profilePicFlags != 0L) {
          dirtyFlags |= showProfilePic ? 2048L : 1024L;
        }
        // 4 is View.INVISIBLE, 0 is View.VISIBLE
        if (!showProfilePic) {
          profilePicVisibility = 4;
        } else {
          profilePicVisibility = 0;
        } 
      } else {
        profilePicVisibility = 0;
      } 
      // Reactions are read again when the view model, the reactions model (0x8) or its count (0x4)
      // changed. For example, a count going from 0 to 2 sets only 0x4, so this block runs and
      // switches the padding, while the text block under 0x81 is skipped.
      long reactionFlags = dirtyFlags & 0x8dL;
      if (reactionFlags != 0L) {
        if (viewModel != null) {
          reactions = viewModel.getReactions();
        } else {
          reactions = null;
        } 
        // Both the reactions model and its count are registered, in slots 3 and 2, so a change to
        // either reaches onFieldChange.
        updateRegistration(3, reactions);
        androidx.databinding.ObservableField count;
        if (reactions != null) {
          count = reactions.getCount();
        } else {
          count = null;
        } 
        updateRegistration(2, count);
        // safeUnbox turns a null count into 0, so a missing reactions model or count is treated as
        // no reactions.
        if (androidx.databinding.ViewDataBinding.safeUnbox(count != null ? (Integer)count.get() : defaultCount) > 0) {
          hasReactions = 1;
        }
        if (reactionFlags != 0L) {
          dirtyFlags |= hasReactions != 0 ? 512L : 256L;
        }
        // The bottom padding takes one of two dimension resources, depending on whether any
        // reactions exist.
        paddingBottom = this.mboundView2.getResources().getDimension(hasReactions != 0 ? 2131165386 : 2131165378);
      } 
    } else {
      viewLongPressListener = null;
      gifMediaVM = null;
      readableTimestamp = null;
      senderName = null;
      reactions = null;
      animatorListener = null;
      paddingBottom = 0.0F;
      profilePicVisibility = 0;
      tagID = 0;
      hightlightDrawble = 0;
      showUserTeamName = false;
      messageHighLightNeeded = false;
      messageHighlighted = false;
    } 
    // The click listener never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x80L) != 0L) {
      this.chatProfilePic.setOnClickListener(this.mCallback3);
    }
    if ((dirtyFlags & 0xa1L) != 0L) {
      VisibilityBindingAdapters.setVisibility(this.chatProfilePic, profilePicVisibility);
    }
    if ((dirtyFlags & 0x81L) != 0L) {
      // The same default profile drawable is passed for both drawable arguments of loadImage.
      ImageBindingAdapters.loadImage(this.chatProfilePic, profilePicUrl,
          androidx.appcompat.content.res.AppCompatResources.getDrawable(this.chatProfilePic.getContext(),
          com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
          androidx.appcompat.content.res.AppCompatResources.getDrawable(this.chatProfilePic.getContext(),
          com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
      ChatMessageBindingAdapters.setLongPressListener(this.mboundView0, viewLongPressListener);
      // The message tag carries the view model together with its tag id.
      ChatMessageBindingAdapters.setMessageTag(this.mboundView0, viewModel, Integer.valueOf(tagID));
      this.gifPlayerLayout.setGifMediaVM(gifMediaVM);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, readableTimestamp);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, senderName);
    } 
    if ((0x93L & dirtyFlags) != 0L) {
      LinearLayout rootLayout = this.mboundView0;
      // Both colours are resolved from resources on every pass; the remaining values go to
      // setHighlight exactly as read.
      ChatMessageBindingAdapters.setHighlight(rootLayout, getColorFromResource(rootLayout, 2131099702),
          getColorFromResource(this.mboundView0, 2131100852), 5000L, messageHighLightNeeded, animatorListener,
          messageHighlighted, Integer.valueOf(hightlightDrawble));
    } 
    if ((0x8dL & dirtyFlags) != 0L) {
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView2, paddingBottom);
    }
    // 0x89 leaves out the count bit, so a count change alone updates the padding but does not hand
    // the reactions model to the included layout again.
    if ((0x89L & dirtyFlags) != 0L) {
      this.reactionsLayout.setVm(reactions);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
      VisibilityBindingAdapters.setVisible(this.userNameTextView, Boolean.valueOf(showUserTeamName));
    }
    // Included bindings apply their own pending updates after this binding has handed them new
    // models.
    executeBindingsOn(this.gifPlayerLayout);
    executeBindingsOn(this.reactionsLayout);
  }
  
  @Override
  public final void onCallbackClick(int paramInt, View paramView) {
    // The click id is not checked. Nothing happens when the view model, its handler or its message
    // is null; otherwise the handler receives the sender id and team name.
    ChatMessageVM chatMessageVM = this.viewModel;
    if (chatMessageVM != null) {
      IMessageHandler iMessageHandler = chatMessageVM.getMessageHandler();
      if (iMessageHandler != null) {
        IMessage iMessage = chatMessageVM.getIMessage();
        if (iMessage != null) {
          iMessageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
        }
      } 
    } 
  }
}
