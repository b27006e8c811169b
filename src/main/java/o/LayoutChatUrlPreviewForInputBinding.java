package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_chat_url_preview_for_input, the input bar's preview of a typed link: the page's preview from its UrlPreviewVM (variable 116). Binds as LayoutUrlPreviewChatMessageSelfBinding does. */
public class LayoutChatUrlPreviewForInputBinding extends LayoutUrlPreviewChatMessageSelfBinding {
    public LayoutChatUrlPreviewForInputBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
