package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_unsupported_message: the row of a message this version cannot show (variable 115, unsupportedMessage); the layout binds no view. */
public class AdapterChatUnsupportedMessageBinding extends SimpleLayoutBinding {
    public AdapterChatUnsupportedMessageBinding(DataBindingComponent component, View root) {
        super(component, root, 115);
    }
}
