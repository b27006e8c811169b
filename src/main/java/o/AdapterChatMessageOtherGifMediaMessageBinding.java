package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ChatMessageItemBinding;

/**
 * Binding of adapter_chat_message_other_gif_media_message, another member's GIF message row: the
 * first commit's app.ChatMessageItemBinding (sender picture and name, the GIF player, time, reactions).
 */
public class AdapterChatMessageOtherGifMediaMessageBinding extends ChatMessageItemBinding {
    public AdapterChatMessageOtherGifMediaMessageBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
