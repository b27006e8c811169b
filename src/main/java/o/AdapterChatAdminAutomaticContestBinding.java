package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_admin_automatic_contest, the row of an automatic contest card message: the neutral row's views and its message text (variable 1). */
public class AdapterChatAdminAutomaticContestBinding extends AdapterChatAdminMessageNeutralBinding {
    public AdapterChatAdminAutomaticContestBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
