package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_chat_toolbar_header, the one-to-one chat's toolbar: ChatToolbarBinding (title,
 * picture, subtitle, back and minimize) under the name the window gives it.
 */
public class LayoutChatToolbarHeaderBinding extends ChatToolbarBinding {
    public LayoutChatToolbarHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
