/*
 * Declares the abstract data-binding base for a chat message row. It holds the avatar, message
 * text, sender name and timestamp views, plus an included URL-preview binding. It also holds the
 * bindable ChatMessageVM that a subclass reads when it binds.
 */
package binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import o.LayoutUrlPreviewChatMessageOtherBinding;

public abstract class ChatMessageItemBinding2 extends ViewDataBinding {
  public final CircularImageView avatarImage;

  public final LinkableCustomTextView messageText;

  public final CustomTextView senderNameText;

  public final CustomTextView timestampText;

  public final LayoutUrlPreviewChatMessageOtherBinding contextBinding;

  @Bindable
  protected ChatMessageVM viewModel;

  /**
   * The subclass passes in views it has already resolved. includeBinding is kept as
   * contextBinding, and localFieldCount goes to ViewDataBinding as the number of observable slots
   * the subclass may register.
   */
  protected ChatMessageItemBinding2(Object bindingComponent, View root, int localFieldCount, CircularImageView avatarImage, LinkableCustomTextView messageText, CustomTextView senderNameText, CustomTextView timestampText, LayoutUrlPreviewChatMessageOtherBinding includeBinding) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.senderNameText = senderNameText;
    this.timestampText = timestampText;
    this.contextBinding = includeBinding;
  }
}
