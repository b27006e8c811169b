package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_reply_parent_message_other_message_view, the replied-to message inside another member's reply, from the ReplyToMessageVM (variable 85). Binds as LayoutReplyParentMessageSelfMessageViewBinding does. */
public class LayoutReplyParentMessageOtherMessageViewBinding extends LayoutReplyParentMessageSelfMessageViewBinding {
    public LayoutReplyParentMessageOtherMessageViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
