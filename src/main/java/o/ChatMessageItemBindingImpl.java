/*
 * Binds a ChatMessageVM to a chat message row that shows a GIF, the sender's avatar and name, a
 * timestamp and reactions. Observable sources and setChatMessageVm set bits in the dirty mask
 * updateNetworkNGUID and request a rebind. executeBindings then takes and clears the mask, reads
 * from the view model only the values whose bits are set, and pushes them through binding adapters
 * to the views and to the included GIF-player and reactions bindings. Profile image clicks come
 * back through onCallbackClick, which asks the message handler for the sender's profile.
 */
package o;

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
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.GifMessageViewModel;

public class ChatMessageItemBindingImpl extends ChatGifMessageBinding implements ClickCallback.Listener {
  /**
   * Describes the two layouts included inside the view at index 4; the static initializer fills it
   * in.
   */
  private static final IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final FrameLayout gifPlayerLayout;
  
  private final LayoutGifPlayerBinding mboundView41;
  
  private final ChatReactionsBinding mboundView71;
  
  private final CustomTextView mboundView9;
  
  private final LinearLayout messageContainer;
  
  private final View.OnClickListener profileClickListener;
  
  // Dirty flags of the pending bindings.
  private long updateNetworkNGUID = -1L;
  
  /**
   * Resolves the eight tagged views and included bindings of root into an array, indexed as the
   * static initializer and the private constructor expect.
   */
  public ChatMessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  private ChatMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots this binding registers: the view model, its
    // highlight flag, the reactions count and the reactions view model.
    super(bindingComponent, root, 4, (CircularImageView)bindings[2], (CustomTextView)bindings[3]);
    // Clearing each bound view's tag removes the marker that mapBindings used to find it.
    this.profileImage.setTag(null);
    this.messageContainer = (LinearLayout)bindings[0];
    this.messageContainer.setTag(null);
    this.gifPlayerLayout = (FrameLayout)bindings[1];
    this.gifPlayerLayout.setTag(null);
    ((LinearLayout)bindings[4]).setTag(null);
    this.mboundView41 = (LayoutGifPlayerBinding)bindings[6];
    // Registers the included binding as a child of this one, so it takes part in this binding's
    // lifecycle.
    setContainedBinding(this.mboundView41);
    this.mboundView71 = (ChatReactionsBinding)bindings[7];
    setContainedBinding(this.mboundView71);
    this.mboundView9 = (CustomTextView)bindings[5];
    this.mboundView9.setTag(null);
    this.senderNameView.setTag(null);
    setRootTag(root);
    // Source id 1 identifies this listener; onCallbackClick receives it but does not branch on it.
    this.profileClickListener = new ClickCallback(this, 1);
    // Replaces the field's initial all-ones value with only the full-refresh bit 0x80, then
    // schedules the first bind.
    invalidateAll();
  }
  
  /**
   * Slot 3 is the reactions view model. Any change to it (field id 0) sets 0x8, which makes the
   * reactions and padding blocks run again.
   */
  private boolean onHighlightChange(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.updateNetworkNGUID |= 0x8L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Slot 1 is the message highlight ObservableBoolean. A change sets 0x2, which only the highlight
   * mask 0x93 includes.
   */
  private boolean onSenderChange(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.updateNetworkNGUID |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Slot 2 is the reactions count. A change sets 0x4, which is in 0x8d but not in 0x89, so padding
   * is recomputed while the reactions view model is not passed down again.
   */
  private boolean onStatusChange(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.updateNetworkNGUID |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Slot 0 is the view model itself. Field id 0 marks everything through 0x1. Property ids 57, 93
   * and 97 set the narrower bits 0x10, 0x20 and 0x40, which feed the highlight, profile-visibility
   * and team-name blocks. Any other id returns false, so no rebind happens.
   */
  private boolean onVmChange(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.updateNetworkNGUID |= 0x1L;
      } 
      return true;
    } 
    if (fieldId == 57) {
      synchronized (this) {
        this.updateNetworkNGUID |= 0x10L;
      } 
      return true;
    } 
    if (fieldId == 93) {
      synchronized (this) {
        this.updateNetworkNGUID |= 0x20L;
      } 
      return true;
    } 
    if (fieldId == 97) {
      synchronized (this) {
        this.updateNetworkNGUID |= 0x40L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the mask under the lock means a change that arrives during binding sets
    // fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.updateNetworkNGUID;
      this.updateNetworkNGUID = 0L;
    }
    ChatMessageVM chatMessageVM = this.chatMessageVm;
    float bottomPadding = 0.0F;
    String profilePicUrl = null;
    ChatReactionsVM reactionsVM = null;
    Integer defaultCount = null;
    int hasReactions = 0;
    IMessageViewTouchListener viewLongPressListener;
    GifMessageViewModel gifMediaVM;
    String readableTimestamp;
    String senderName;
    Animator.AnimatorListener animatorListener;
    int profileVisibility;
    int tagID;
    int hightlightDrawble;
    boolean showUserTeamName;
    boolean messageHighLightNeeded;
    boolean messageHighlighted;
    // 0xff covers every trigger bit; when none is set, all values take their defaults in the else
    // branch.
    if ((0xffL & dirtyFlags) != 0L) {
      // 0x81 means a view model replacement or a full refresh; these values have no narrower
      // trigger.
      if ((dirtyFlags & 0x81L) != 0L) {
        IMessage iMessage;
        if (chatMessageVM != null) {
          tagID = chatMessageVM.getTagID();
          iMessage = chatMessageVM.getIMessage();
          viewLongPressListener = chatMessageVM.getViewLongPressListener();
          gifMediaVM = chatMessageVM.getGifMediaVM();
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
        // A missing view model, message or sender leaves the picture URL null, and loadImage then
        // gets null along with the default profile drawable.
        profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
      } else {
        senderName = null;
        viewLongPressListener = null;
        gifMediaVM = null;
        profilePicUrl = null;
        readableTimestamp = null;
        tagID = 0;
      }
      if ((dirtyFlags & 0x93L) != 0L) {
        ObservableBoolean messageHighlight;
        if (chatMessageVM != null) {
          messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
          animatorListener = chatMessageVM.getAnimatorListener();
          messageHighlight = chatMessageVM.isMessageHighlight();
          hightlightDrawble = chatMessageVM.getHightlightDrawble();
        } else {
          messageHighlight = null;
          animatorListener = null;
          hightlightDrawble = 0;
          messageHighLightNeeded = false;
        }
        // Registering slot 1 again on each pass moves the listener to the view model's current
        // highlight observable, or drops it when that is null.
        updateRegistration(1, messageHighlight);
        messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
      } else {
        animatorListener = null;
        messageHighlighted = false;
        hightlightDrawble = 0;
        messageHighLightNeeded = false;
      }
      showUserTeamName = (dirtyFlags & 0xc1L) != 0L && chatMessageVM != null ? chatMessageVM.getShowUserTeamName() : false;
      // Example: a property 93 change sets only 0x20, which matches 0xa1 and no other mask, so
      // only the avatar visibility is recomputed and applied.
      long profileDirtyFlags = dirtyFlags & 0xa1L;
      if (profileDirtyFlags != 0L) {
        boolean showProfilePic;
        if (chatMessageVM != null) {
          showProfilePic = chatMessageVM.getShowProfilePic();
        } else {
          showProfilePic = false;
        }
        if (profileDirtyFlags != 0L) {
          dirtyFlags |= showProfilePic ? 2048L : 1024L;
        }
        // A hidden picture uses View.INVISIBLE (4) rather than GONE, so the avatar keeps its
        // space; a shown picture is View.VISIBLE (0).
        if (!showProfilePic) {
          profileVisibility = 4;
        } else {
          profileVisibility = 0;
        }
      } else {
        profileVisibility = 0;
      }
      long reactionsDirtyFlags = dirtyFlags & 0x8dL;
      if (reactionsDirtyFlags != 0L) {
        if (chatMessageVM != null) {
          reactionsVM = chatMessageVM.getReactions();
        } else {
          reactionsVM = null;
        }
        // Slot 3 follows the reactions view model and slot 2 follows its count, so replacing
        // either one runs this block again.
        updateRegistration(3, reactionsVM);
        ObservableField count;
        if (reactionsVM != null) {
          count = reactionsVM.getCount();
        } else {
          count = null;
        }
        updateRegistration(2, count);
        // safeUnbox turns a null count into 0, so a missing reactions model or count means no
        // reactions; a count of 3 gives hasReactions 1.
        if (ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : defaultCount) > 0) {
          hasReactions = 1;
        }
        if (reactionsDirtyFlags != 0L) {
          dirtyFlags |= hasReactions != 0 ? 512L : 256L;
        }
        // Bottom padding for the GIF frame comes from one of two dimension resources, chosen by
        // hasReactions.
        bottomPadding = this.gifPlayerLayout.getResources().getDimension(hasReactions != 0 ? 2131165386 : 2131165378);
      }
    } else {
      viewLongPressListener = null;
      gifMediaVM = null;
      readableTimestamp = null;
      senderName = null;
      reactionsVM = null;
      animatorListener = null;
      bottomPadding = 0.0F;
      profileVisibility = 0;
      tagID = 0;
      hightlightDrawble = 0;
      showUserTeamName = false;
      messageHighLightNeeded = false;
      messageHighlighted = false;
    }
    // The click listener is only attached on a full refresh because the same listener object is
    // always used.
    if ((dirtyFlags & 0x80L) != 0L) {
      this.profileImage.setOnClickListener(this.profileClickListener);
    }
    if ((dirtyFlags & 0xa1L) != 0L) {
      VisibilityBindingAdapters.setVisibility(this.profileImage, profileVisibility);
    }
    if ((dirtyFlags & 0x81L) != 0L) {
      ImageBindingAdapters.loadImage(this.profileImage, profilePicUrl,
          AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile),
          AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
      ChatMessageBindingAdapters.setLongPressListener(this.messageContainer, viewLongPressListener);
      ChatMessageBindingAdapters.setMessageTag(this.messageContainer, chatMessageVM, Integer.valueOf(tagID));
      this.mboundView41.setGifMediaVM(gifMediaVM);
      TextViewBindingAdapter.setText(this.mboundView9, readableTimestamp);
      TextViewBindingAdapter.setText(this.senderNameView, senderName);
    }
    if ((0x93L & dirtyFlags) != 0L) {
      LinearLayout container = this.messageContainer;
      // setHighlight gets two resource colors, a fixed 5000 value, and the highlight state,
      // drawable and listener read above.
      ChatMessageBindingAdapters.setHighlight(container, getColorFromResource(container, 2131099702),
          getColorFromResource(this.messageContainer, 2131100852), 5000L, messageHighLightNeeded, animatorListener,
          messageHighlighted, Integer.valueOf(hightlightDrawble));
    }
    if ((0x8dL & dirtyFlags) != 0L) {
      ViewBindingAdapter.setPaddingBottom(this.gifPlayerLayout, bottomPadding);
    }
    if ((0x89L & dirtyFlags) != 0L) {
      // The included reactions binding applies this value when executeBindingsOn runs below.
      this.mboundView71.setVm(reactionsVM);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
      VisibilityBindingAdapters.setVisible(this.senderNameView, Boolean.valueOf(showUserTeamName));
    }
    // Included bindings run their own pending work after this binding has handed them new values.
    executeBindingsOn(this.mboundView41);
    executeBindingsOn(this.mboundView71);
  }
  
  /**
   * Reports pending work if this binding's mask, or either included binding, still has some.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.updateNetworkNGUID != 0L)
        return true; 
    } 
    if (this.mboundView41.hasPendingBindings())
      return true; 
    if (this.mboundView71.hasPendingBindings())
      return true; 
    return false;
  }
  
  /**
   * Bit 0x80 alone is enough, because every mask tested in executeBindings includes it.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.updateNetworkNGUID = 128L;
    } 
    this.mboundView41.invalidateAll();
    this.mboundView71.invalidateAll();
    requestRebind();
  }
  
  /**
   * Routes a change from observable slots 0 to 3 to its handler; any other slot is ignored and
   * returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return (localFieldId != 0) ? ((localFieldId != 1) ? ((localFieldId != 2) ? ((localFieldId != 3) ? false : onHighlightChange(fieldId)) : onStatusChange(fieldId)) : onSenderChange(fieldId)) : onVmChange(fieldId);
  }
  
  /**
   * Requests the sender's profile only when the view model, its message handler and its message
   * are all present; otherwise the click does nothing.
   */
  @Override
  public final void onCallbackClick(int sourceId, View callbackView) {
    ChatMessageVM chatMessageVM = this.chatMessageVm;
    boolean hasViewModel;
    if (chatMessageVM != null) {
      hasViewModel = true;
    } else {
      hasViewModel = false;
    } 
    if (hasViewModel) {
      IMessageHandler iMessageHandler = chatMessageVM.getMessageHandler();
      boolean hasHandler = false;
      if (iMessageHandler != null)
        hasHandler = true; 
      if (hasHandler) {
        IMessage iMessage = chatMessageVM.getIMessage();
        boolean hasMessage = false;
        if (iMessage != null)
          hasMessage = true; 
        if (hasMessage)
          iMessageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName()); 
      } 
    } 
  }
  
  /**
   * Registers the new view model in slot 0 before storing it, so its property changes reach
   * onVmChange, then marks 0x1 and asks for a rebind.
   */
  public void setChatMessageVm(ChatMessageVM chatMessageVM) {
    updateRegistration(0, chatMessageVM);
    this.chatMessageVm = chatMessageVM;
    synchronized (this) {
      this.updateNetworkNGUID |= 0x1L;
    } 
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  /**
   * Passes the owner on, so the included bindings observe the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView41.setLifecycleOwner(lifecycleOwner);
    this.mboundView71.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool;
    if (7 == variableId) {
      setChatMessageVm((ChatMessageVM)variable);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  static {
    // Eight binding slots; the view at index 4 hosts the GIF player and reactions layouts, which
    // fill slots 6 and 7.
    IncludedLayouts includedLayouts = new IncludedLayouts(8);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(4, new String[] { "layout_gif_player", "layout_chat_message_reactions" }, new int[] { 6, 7 }, new int[] { 2131558822, 2131558811 });
    sViewsWithIds = null;
  }
}
