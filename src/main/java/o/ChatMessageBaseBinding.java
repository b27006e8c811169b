package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/** Base binding of the user's own text message row: its text and time, and its bindable ChatMessageVM. */
public abstract class ChatMessageBaseBinding extends ViewDataBinding {
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageBaseBinding(Object bindingComponent, View root, int localFieldCount, LinkableCustomTextView messageText, CustomTextView timestampText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.timestampText = timestampText;
    }
}
