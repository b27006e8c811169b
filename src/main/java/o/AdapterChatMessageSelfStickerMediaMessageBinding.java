package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_chat_message_self_sticker_media_message: the user's own sticker message row (variable 7, chatMessageVM); the layout binds no view. */
public class AdapterChatMessageSelfStickerMediaMessageBinding extends SimpleLayoutBinding {
    public AdapterChatMessageSelfStickerMediaMessageBinding(DataBindingComponent component, View root) {
        super(component, root, 7);
    }
}
