/*
 * Abstract data-binding base for an image message from another member. The generated subclass
 * inflates the layout, passes each view to this constructor, and binds the ChatMessageVM field
 * onto them.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base binding of another member's image message row: the caption's bubble, the sender's picture
 * and name, the shared image and its container, the caption and its time, and its bindable
 * ChatMessageVM.
 */
public abstract class ChatOtherImageMessageBinding extends ViewDataBinding {
    public final ChatBubbleLayout chatBubble;
    public final CircularImageView profileImage;
    public final ImageView sharedImage;
    public final LinearLayout imageContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    /**
     * This constructor only stores references, so nothing is bound until the generated subclass
     * sets the view model and the binding executes. localFieldCount is the count of observable
     * slots passed on to ViewDataBinding.
     */
    protected ChatOtherImageMessageBinding(Object bindingComponent, View root, int localFieldCount, ChatBubbleLayout chatBubble, CircularImageView profileImage, ImageView sharedImage, LinearLayout imageContainer, LinkableCustomTextView messageText, CustomTextView timestampText, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.chatBubble = chatBubble;
        this.profileImage = profileImage;
        this.sharedImage = sharedImage;
        this.imageContainer = imageContainer;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
    }
}
