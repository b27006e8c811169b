package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.ChatGifMessageBindingImpl;

/**
 * Binding of adapter_chat_message_self_gif_media_message, the user's own GIF message row: the first
 * commit's binding.ChatGifMessageBindingImpl (the GIF player, time, reactions).
 */
public class AdapterChatMessageSelfGifMediaMessageBinding extends ChatGifMessageBindingImpl {
    public AdapterChatMessageSelfGifMediaMessageBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
