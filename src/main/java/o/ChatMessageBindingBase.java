package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/** Base binding of an admin message row: the message text and its bindable ChatMessageVM. */
public abstract class ChatMessageBindingBase extends ViewDataBinding {
    public final CustomTextView messageText;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatMessageBindingBase(Object bindingComponent, View root, int localFieldCount, CustomTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
