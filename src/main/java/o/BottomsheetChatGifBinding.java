package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of bottomsheet_chat_gif: the GIF picker sheet (variable 24, gifBottomSheetVM); the layout binds no view. */
public class BottomsheetChatGifBinding extends SimpleLayoutBinding {
    public BottomsheetChatGifBinding(DataBindingComponent component, View root) {
        super(component, root, 24);
    }
}
