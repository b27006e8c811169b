/*
 * Abstract data binding base for a chat row. A generated subclass hands in the views found in the
 * inflated layout and sets the bindable viewModel, so bound expressions can be notified of its
 * changes. The views of the replied-to message are reached through replyParentMessage, an object
 * of its own type, and not as fields here.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import o.LayoutReplyParentMessageOtherMessageViewBinding;

/**
 * Base binding of another member's message row: the replied-to message include, the sender's
 * picture and name, the text, time and reactions container, and its bindable ChatMessageVM.
 */
public abstract class ChatOtherMessageBinding extends ViewDataBinding {
    public final LayoutReplyParentMessageOtherMessageViewBinding replyParentMessage;
    public final CircularImageView profilePic;
    public final LinearLayout reactionsContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;
    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * The six views arrive in field order after localFieldCount, the count of observables
     * ViewDataBinding sets aside for this binding. Swapping the two CustomTextView arguments,
     * timestampText and senderNameText, still compiles but puts the time and the name in each
     * other's views.
     */
    protected ChatOtherMessageBinding(Object bindingComponent, View root, int localFieldCount, LayoutReplyParentMessageOtherMessageViewBinding replyParentMessage, CircularImageView profilePic, LinearLayout reactionsContainer, LinkableCustomTextView messageText, CustomTextView timestampText, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.replyParentMessage = replyParentMessage;
        this.profilePic = profilePic;
        this.reactionsContainer = reactionsContainer;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
    }
}
