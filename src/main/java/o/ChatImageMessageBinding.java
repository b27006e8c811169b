package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/** Base binding of the user's own image message row: its time and its bindable ChatMessageVM. */
public abstract class ChatImageMessageBinding extends ViewDataBinding {
    public final CustomTextView timestampText;
    @Bindable
    protected ChatMessageVM messageVm;

    protected ChatImageMessageBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView timestampText) {
        super(bindingComponent, root, localFieldCount);
        this.timestampText = timestampText;
    }
}
