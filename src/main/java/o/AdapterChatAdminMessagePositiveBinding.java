package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_admin_message_positive, the row of a service message with a positive type: the neutral row's views and its message text (variable 1). */
public class AdapterChatAdminMessagePositiveBinding extends AdapterChatAdminMessageNeutralBinding {
    public AdapterChatAdminMessagePositiveBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
