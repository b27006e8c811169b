/*
 * Shows the replied-to message's sender and text in two text views and passes taps on the close
 * view to a listener. Each setter stores its value and calls invalidateAll, and bindViews then
 * reads both stored values back onto the views.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

/** Binding of layout_reply_to_input_parent_message, the message being replied to, above the input bar: its sender and text from the ReplyToMessageVM (variable 85); the close view hands a tap to onCloseClick. */
public class LayoutReplyToInputParentMessageBinding extends SimpleLayoutBinding {
    public final TextView senderNameText;
    public final TextView messageText;
    public final View closeView;
    private View.OnClickListener onCloseClick;
    private ReplyToMessageVM replyMessage;

    public LayoutReplyToInputParentMessageBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private LayoutReplyToInputParentMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 85);
        senderNameText = (TextView) bindings[1];
        senderNameText.setTag(null);
        messageText = (TextView) bindings[2];
        messageText.setTag(null);
        closeView = (View) bindings[3];
        closeView.setTag(null);
    }

    public void setReplyMessage(ReplyToMessageVM replyMessage) {
        this.replyMessage = replyMessage;
        invalidateAll();
    }

    public void setOnCloseClick(View.OnClickListener onCloseClick) {
        this.onCloseClick = onCloseClick;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        // The cast throws ClassCastException when the value is not a ReplyToMessageVM; a null
        // value passes and clears both texts on the next bind.
        setReplyMessage((ReplyToMessageVM) value);
    }

    @Override
    protected void bindViews() {
        // A null replyMessage sets both texts to null, so an earlier message's sender and text do
        // not stay shown.
        TextViewBindingAdapter.setText(senderNameText, replyMessage != null ? replyMessage.getSenderName() : null);
        TextViewBindingAdapter.setText(messageText, replyMessage != null ? replyMessage.getMessageText() : null);
        // A null onCloseClick removes any earlier listener from the close view instead of keeping
        // the old one.
        closeView.setOnClickListener(onCloseClick);
    }
}
