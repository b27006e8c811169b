package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_chat_reaction_popup: the reaction picker popup; the layout binds no view. */
public class LayoutChatReactionPopupBinding extends SimpleLayoutBinding {
    public LayoutChatReactionPopupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
