package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_message_other_gif_media_message: another member's GIF message row (variable 7, chatMessageVM); the layout binds no view. */
public class AdapterChatMessageOtherGifMediaMessageBinding extends SimpleLayoutBinding {
    public AdapterChatMessageOtherGifMediaMessageBinding(DataBindingComponent component, View root) {
        super(component, root, 7);
    }
}
