package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Base binding of the user's own reply message row: the replied-to message include, its text and
 * time, and its bindable ChatMessageVM.
 */
public abstract class ChatMessageItemBindingBase extends ViewDataBinding {
    public final LayoutReplyParentMessageSelfMessageViewBinding mboundView2;
    public final LinkableCustomTextView textView3;
    public final CustomTextView textView4;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatMessageItemBindingBase(Object bindingComponent, View root, int localFieldCount, LayoutReplyParentMessageSelfMessageViewBinding mboundView2, LinkableCustomTextView textView3, CustomTextView textView4) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView2 = mboundView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
