package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_chat_list: the chat list fragment; the layout binds no view. */
public class FragmentChatListBinding extends SimpleLayoutBinding {
    public FragmentChatListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
