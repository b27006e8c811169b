package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;

/** Binding of adapter_chat_message_other, another member's text message: its text from the ChatMessageVM (variable 7). */
public class AdapterChatMessageOtherBinding extends SimpleLayoutBinding {
    public final TextView messageText;
    private ChatMessageVM chatMessageVM;

    public AdapterChatMessageOtherBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private AdapterChatMessageOtherBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 7);
        messageText = (TextView) bindings[1];
        messageText.setTag(null);
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        this.chatMessageVM = chatMessageVM;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        setChatMessageVM((ChatMessageVM) value);
    }

    @Override
    protected void bindViews() {
        IMessage message = chatMessageVM != null ? chatMessageVM.getIMessage() : null;
        TextViewBindingAdapter.setText(messageText, message != null ? message.getMessage() : null);
    }
}
