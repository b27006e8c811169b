package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_message_self_gif_media_message: the user's own GIF message row (variable 7, chatMessageVM); the layout binds no view. */
public class AdapterChatMessageSelfGifMediaMessageBinding extends SimpleLayoutBinding {
    public AdapterChatMessageSelfGifMediaMessageBinding(DataBindingComponent component, View root) {
        super(component, root, 7);
    }
}
