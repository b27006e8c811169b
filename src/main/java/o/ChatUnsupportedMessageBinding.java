package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/** Base binding of the unsupported-message row: its time and its bindable ChatMessageVM (variable 115, unsupportedMessage). */
public abstract class ChatUnsupportedMessageBinding extends ViewDataBinding {
    public final CustomTextView timestampText;
    @Bindable
    protected ChatMessageVM messageVm;

    protected ChatUnsupportedMessageBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView timestampText) {
        super(bindingComponent, root, localFieldCount);
        this.timestampText = timestampText;
    }
}
