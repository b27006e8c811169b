/*
 * Abstract data binding base for a chat bubble row: holds final references to the bubble layout,
 * avatar image, message text and timestamp text, plus a bindable view model field. Subclasses
 * resolve the views, pass them to the constructor and assign viewModel themselves.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatBubbleBaseBinding
  extends ViewDataBinding
{
  public final ChatBubbleLayout bubbleLayout;
  public final ImageView avatarImage;
  public final LinkableCustomTextView messageText;
  public final CustomTextView timestampText;
  @Bindable
  protected ChatMessageVM viewModel;
  
  /**
   * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * register.
   */
  protected ChatBubbleBaseBinding(Object bindingComponent, View root, int localFieldCount, ChatBubbleLayout bubbleLayout, ImageView avatarImage, LinkableCustomTextView messageText, CustomTextView timestampText)
  {
    super(bindingComponent, root, localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.timestampText = timestampText;
  }
}
