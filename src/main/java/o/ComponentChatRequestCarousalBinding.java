package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of component_chat_request_carousal: the chat list's request carousel component; the layout binds no view. */
public class ComponentChatRequestCarousalBinding extends SimpleLayoutBinding {
    public ComponentChatRequestCarousalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
