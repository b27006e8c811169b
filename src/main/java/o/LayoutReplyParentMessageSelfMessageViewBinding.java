package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

/**
 * Binding of layout_reply_parent_message_self_message_view, the replied-to message inside the
 * user's own reply: ReplyToMessageBindingImpl (sender, text, image or GIF) under the name and
 * setter the rows call.
 */
public class LayoutReplyParentMessageSelfMessageViewBinding extends ReplyToMessageBindingImpl {
    public LayoutReplyParentMessageSelfMessageViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public void setParentMessageVM(ReplyToMessageVM replyMessage) {
        setViewModel(replyMessage);
    }
}
