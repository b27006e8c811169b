package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_empty_state: the empty state row of a chat window; the layout binds no view. */
public class AdapterChatEmptyStateBinding extends SimpleLayoutBinding {
    public AdapterChatEmptyStateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
