package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_date_header: the date header row of a chat window; the layout binds no view. */
public class AdapterChatDateHeaderBinding extends SimpleLayoutBinding {
    public AdapterChatDateHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
