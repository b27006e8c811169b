package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;

/**
 * Binding of layout_url_preview_chat_message_self, the link preview in the user's own message:
 * UrlPreviewBindingImpl (the page's title, image, description and host) under the name and setter
 * the rows call.
 */
public class LayoutUrlPreviewChatMessageSelfBinding extends UrlPreviewBindingImpl {
    public LayoutUrlPreviewChatMessageSelfBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public void setUrlPreview(UrlPreviewVM urlPreview) {
        setViewModel(urlPreview);
    }
}
