/*
 * Abstract data binding base for a chat message body: stores final references to the message text,
 * the timestamp text and an included reactions binding, plus a bindable view model field that
 * subclasses assign.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatMessageContentBinding
  extends ViewDataBinding
{
  public final ChatReactionsBinding reactionsBinding;
  public final LinkableCustomTextView messageText;
  @Bindable
  protected ChatMessageVM viewModel;
  public final CustomTextView timestampText;
  
  /**
   * The subclass passes in views it has already resolved; this constructor only stores the
   * references.
   */
  protected ChatMessageContentBinding(Object bindingComponent, View root, int localFieldCount, LinkableCustomTextView messageText, CustomTextView timestampText, ChatReactionsBinding reactionsBinding)
  {
    super(bindingComponent, root, localFieldCount);
    this.messageText = messageText;
    this.timestampText = timestampText;
    this.reactionsBinding = reactionsBinding;
  }
}
