/*
 * Binds one chat message row to a ChatMessageVM: message text, timestamp, long-press and link
 * listeners, a highlight animation on the container, and an included reactions binding. Observers
 * on three slots (highlight observable, view model, reactions) and setViewModel set bits in
 * dirtyFlags. executeBindings later takes and clears those bits and re-runs only the view updates
 * whose mask they hit. The included reactions binding is invalidated, given the lifecycle owner
 * and executed together with this one, so callers drive only this object.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public class AdapterChatMessageSelfBinding
  extends ChatMessageBaseBinding
{
  /**
   * Declares one included layout at root slot 0 whose binding lands in bindings[3]; 5 is the total
   * slot count passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Maps the container view id to bindings[4]; mapBindings locates that view, but no field keeps
   * it.
   */
  private static final SparseIntArray VIEW_IDS;
  private final LinearLayout containerLayout;
  // Bits: 0x1 highlight flag, 0x2 view model, 0x4 reactions, 0x8 view model property 57, 0x10 invalidate all
  private long dirtyFlags = -1L;
  private final ChatReactionsBinding reactionsBinding;
  
  static
  {
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(0, new String[] { "layout_chat_message_reactions" }, new int[] { 3 }, new int[] { 2131558811 });
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 4);
  }
  
  public AdapterChatMessageSelfBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }
  
  private AdapterChatMessageSelfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Three observable slots: 0 holds the highlight ObservableBoolean, 1 the view model and 2 the
    // reactions view model; onFieldChange dispatches on these indexes.
    super(bindingComponent, root, 3, (LinkableCustomTextView)bindings[1], (CustomTextView)bindings[2]);
    this.containerLayout = ((LinearLayout)bindings[0]);
    this.containerLayout.setTag(null);
    this.reactionsBinding = ((ChatReactionsBinding)bindings[3]);
    setContainedBinding(this.reactionsBinding);
    this.messageText.setTag(null);
    this.timestampText.setTag(null);
    setRootTag(root);
    // Starts with every expression dirty, so the first executeBindings fills all views.
    invalidateAll();
  }
  
  /**
   * Slot 0 is the highlight observable; fieldId 0 means the whole object changed, so bit 0x1 is
   * set and true asks the framework for a rebind.
   */
  private boolean onChangeMessage(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    return true;
  }
  
  private boolean onChangeReactions(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    return true;
  }
  
  /**
   * Slot 1 reacts to two ids: 0 marks everything that reads the view model (0x2), while 57 marks
   * only the highlight block (0x8). Tracing 57: 0x8 & 0x12 and 0x8 & 0x16 are 0, but 0x8 & 0x1B is
   * 8, so only setHighlight runs.
   */
  private boolean onChangeViewModel(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2;
      }
      return true;
    }
    if (fieldId == 57)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long flags;
    // Copying and clearing under the lock means a change that arrives while views update sets
    // fresh bits for another pass instead of being lost.
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ChatMessageVM viewModel = this.viewModel;
    int tagId = 0;
    int highlightDrawable = 0;
    long highlightDuration = 0L;
    String message = null;
    String timestamp = null;
    LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
    IMessageViewTouchListener longPressListener = null;
    boolean highlightNeeded = false;
    boolean highlighted = false;
    Animator.AnimatorListener animatorListener = null;
    ChatReactionsVM reactions = null;
    // 0x1F is the union of all five bits; with none set, no view block below runs, though the
    // reactions child still executes.
    if ((flags & 0x1F) != 0L)
    {
      // 0x12 is the view model bit or invalidate-all; message and timestamp stay null when the
      // view model or its IMessage is null.
      if ((flags & 0x12) != 0L)
      {
        IMessage iMessage = null;
        if (viewModel != null)
        {
          tagId = viewModel.getTagID();
          iMessage = viewModel.getIMessage();
          longPressListener = viewModel.getViewLongPressListener();
          onLinkClickListener = viewModel.getOnLinkClickListener();
        }
        if (iMessage != null)
        {
          message = iMessage.getMessage();
          timestamp = iMessage.getReadableTimestamp();
        }
      }
      if ((flags & 0x1B) != 0L)
      {
        ObservableBoolean messageHighlight = null;
        if (viewModel != null)
        {
          highlightNeeded = viewModel.isMessageHighLightNeeded();
          messageHighlight = viewModel.isMessageHighlight();
          highlightDrawable = viewModel.getHightlightDrawble();
          highlightDuration = viewModel.getMessageHighlightDuration();
          animatorListener = viewModel.getAnimatorListener();
        }
        // Re-points slot 0 at the current observable and drops the old listener; with a null view
        // model the slot is cleared and highlighted stays false.
        updateRegistration(0, messageHighlight);
        if (messageHighlight != null) {
          highlighted = messageHighlight.get();
        }
      }
      // 0x16 means view model, reactions or invalidate-all; slot 2 is re-registered so changes on
      // the new reactions object set bit 0x4.
      if ((flags & 0x16) != 0L)
      {
        if (viewModel != null) {
          reactions = viewModel.getReactions();
        }
        updateRegistration(2, reactions);
      }
    }
    if ((flags & 0x12) != 0L)
    {
      ChatMessageBindingAdapters.setLongPressListener(this.containerLayout, longPressListener);
      ChatMessageBindingAdapters.setMessageTag(this.containerLayout, viewModel, Integer.valueOf(tagId));
      TextViewBindingAdapter.setText(this.messageText, message);
      ChatMessageBindingAdapters.setOnLinkClickListener(this.messageText, onLinkClickListener);
      TextViewBindingAdapter.setText(this.timestampText, timestamp);
    }
    if ((flags & 0x1B) != 0L)
    {
      LinearLayout layout = this.containerLayout;
      ChatMessageBindingAdapters.setHighlight(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.containerLayout, 2131100852), highlightDuration, highlightNeeded, animatorListener, highlighted, Integer.valueOf(highlightDrawable));
    }
    if ((flags & 0x16) != 0L) {
      this.reactionsBinding.setVm(reactions);
    }
    // Runs on every pass, whatever the flags, so pending changes in the reactions layout are
    // flushed along with this row.
    executeBindingsOn(this.reactionsBinding);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Pending if this binding has dirty bits or the included reactions binding reports its own.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.reactionsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x10 alone suffices, because each of the masks 0x12, 0x1B and 0x16 contains it, so the
      // next pass refreshes every block.
      this.dirtyFlags = 16L;
    }
    this.reactionsBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onChangeMessage(fieldId);
    case 1: 
      return onChangeViewModel(fieldId);
    case 2: 
      return onChangeReactions(fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  public void setViewModel(ChatMessageVM viewModel)
  {
    // Registers the new view model in slot 1 before storing it, so its later property changes
    // reach onChangeViewModel.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Any other id returns false; a value of the wrong type makes the cast throw
    // ClassCastException.
    if (7 == variableId)
    {
      setViewModel((ChatMessageVM)variable);
      return true;
    }
    return false;
  }
}
