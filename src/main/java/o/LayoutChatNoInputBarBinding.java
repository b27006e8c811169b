package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_chat_no_input_bar, the bar shown where a member may not type:
 * ChatWindowInputBarBinding (challenge call to action, create contest, GIF) on the input bar's
 * view model (variable 36).
 */
public class LayoutChatNoInputBarBinding extends ChatWindowInputBarBinding {
    public LayoutChatNoInputBarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
