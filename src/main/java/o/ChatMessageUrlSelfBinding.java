package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Base binding of the user's own message row with a URL preview: its text and time, the preview
 * include, and its bindable ChatMessageVM.
 */
public abstract class ChatMessageUrlSelfBinding extends ViewDataBinding {
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final LayoutUrlPreviewChatMessageSelfBinding urlPreviewBinding;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatMessageUrlSelfBinding(Object bindingComponent, View root, int localFieldCount, LinkableCustomTextView messageText, CustomTextView timestampText, LayoutUrlPreviewChatMessageSelfBinding urlPreviewBinding) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.urlPreviewBinding = urlPreviewBinding;
    }
}
