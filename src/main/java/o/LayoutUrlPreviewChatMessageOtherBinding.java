package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_url_preview_chat_message_other, the link preview in another member's message: the page's preview from its UrlPreviewVM (variable 116). Binds as LayoutUrlPreviewChatMessageSelfBinding does. */
public class LayoutUrlPreviewChatMessageOtherBinding extends LayoutUrlPreviewChatMessageSelfBinding {
    public LayoutUrlPreviewChatMessageOtherBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
