package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;

/** Binding of layout_chat_url_preview_for_input, the input bar's preview of a typed link: the page's title and host from its UrlPreviewVM (variable 116). */
public class LayoutChatUrlPreviewForInputBinding extends SimpleLayoutBinding {
    public final TextView titleText;
    public final TextView hostText;
    private UrlPreviewVM urlPreview;

    public LayoutChatUrlPreviewForInputBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private LayoutChatUrlPreviewForInputBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 116);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        hostText = (TextView) bindings[2];
        hostText.setTag(null);
    }

    public void setUrlPreview(UrlPreviewVM urlPreview) {
        this.urlPreview = urlPreview;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        setUrlPreview((UrlPreviewVM) value);
    }

    @Override
    protected void bindViews() {
        TextViewBindingAdapter.setText(titleText, urlPreview != null ? urlPreview.getTitle() : null);
        TextViewBindingAdapter.setText(hostText, urlPreview != null ? urlPreview.getHost() : null);
    }
}
