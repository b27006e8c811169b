package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.ChatGifMessageBindingImpl;

/**
 * Binding of adapter_chat_message_self_sticker_media_message, the user's own sticker message row: the first
 * commit's binding.ChatGifMessageBindingImpl (the GIF player, time, reactions).
 */
public class AdapterChatMessageSelfStickerMediaMessageBinding extends ChatGifMessageBindingImpl {
    public AdapterChatMessageSelfStickerMediaMessageBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
