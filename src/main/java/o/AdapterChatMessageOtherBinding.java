package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of adapter_chat_message_other, another member's text message: the first commit's
 * ChatMessageBindingImpl (sender picture and name, linkable text, time, reactions).
 */
public class AdapterChatMessageOtherBinding extends ChatMessageBindingImpl {
    public AdapterChatMessageOtherBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
