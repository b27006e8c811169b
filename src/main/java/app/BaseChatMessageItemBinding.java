/*
 * Abstract data-binding base for a member's GIF chat row. It holds the message container, the
 * sender's circular picture and name views, and the ChatMessageVM variable that generated
 * subclasses read to fill them; the three view fields are set once in the constructor and never
 * change.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/** Base binding of a member's GIF row: its message container, the sender's picture and name, and its bindable ChatMessageVM. */
public abstract class BaseChatMessageItemBinding extends ViewDataBinding {
    public final LinearLayout chatContainer;
    public final CircularImageView chatProfilePic;
    public final CustomTextView userNameTextView;
    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * bindingComponent and localFieldCount pass straight to ViewDataBinding.
     */
    protected BaseChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout chatContainer, CircularImageView chatProfilePic, CustomTextView userNameTextView) {
        super(bindingComponent, root, localFieldCount);
        this.chatContainer = chatContainer;
        this.chatProfilePic = chatProfilePic;
        this.userNameTextView = userNameTextView;
    }
}
