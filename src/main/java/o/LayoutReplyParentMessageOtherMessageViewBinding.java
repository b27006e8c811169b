package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

/** Binding of layout_reply_parent_message_other_message_view, the replied-to message inside another member's reply: its sender and text from the ReplyToMessageVM (variable 85). */
public class LayoutReplyParentMessageOtherMessageViewBinding extends SimpleLayoutBinding {
    public final TextView senderNameText;
    public final TextView messageText;
    private ReplyToMessageVM replyMessage;

    public LayoutReplyParentMessageOtherMessageViewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private LayoutReplyParentMessageOtherMessageViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 85);
        senderNameText = (TextView) bindings[1];
        senderNameText.setTag(null);
        messageText = (TextView) bindings[2];
        messageText.setTag(null);
    }

    public void setParentMessageVM(ReplyToMessageVM replyMessage) {
        this.replyMessage = replyMessage;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        setParentMessageVM((ReplyToMessageVM) value);
    }

    @Override
    protected void bindViews() {
        TextViewBindingAdapter.setText(senderNameText, replyMessage != null ? replyMessage.getSenderName() : null);
        TextViewBindingAdapter.setText(messageText, replyMessage != null ? replyMessage.getMessageText() : null);
    }
}
