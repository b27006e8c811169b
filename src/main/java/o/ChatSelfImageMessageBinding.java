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

/** Base binding of the user's own image message row: the shared image and its container, the caption's bubble, the caption and its time, and its bindable ChatMessageVM. */
public abstract class ChatSelfImageMessageBinding extends ViewDataBinding {
    public final ChatBubbleLayout chatBubble;
    public final ImageView sharedImage;
    public final LinearLayout imageContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatSelfImageMessageBinding(Object bindingComponent, View root, int localFieldCount, ChatBubbleLayout chatBubble, ImageView sharedImage, LinearLayout imageContainer, LinkableCustomTextView messageText, CustomTextView timestampText) {
        super(bindingComponent, root, localFieldCount);
        this.chatBubble = chatBubble;
        this.sharedImage = sharedImage;
        this.imageContainer = imageContainer;
        this.messageText = messageText;
        this.timestampText = timestampText;
    }
}
