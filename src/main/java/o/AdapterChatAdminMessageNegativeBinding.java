package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_admin_message_negative, the row of a service message with a negative type: the neutral row's views and its message text (variable 1). */
public class AdapterChatAdminMessageNegativeBinding extends AdapterChatAdminMessageNeutralBinding {
    public AdapterChatAdminMessageNegativeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
