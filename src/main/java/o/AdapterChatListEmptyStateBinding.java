package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_list_empty_state: the empty state row of the chat list; the layout binds no view. */
public class AdapterChatListEmptyStateBinding extends SimpleLayoutBinding {
    public AdapterChatListEmptyStateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
