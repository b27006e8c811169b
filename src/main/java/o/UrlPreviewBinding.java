/*
 * Abstract binding base for a link-preview card. It exposes the container, host, title and
 * description texts and the preview image, and holds a bindable UrlPreviewVM set through the
 * abstract setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class UrlPreviewBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CustomTextView descriptionText;
    public final CustomTextView hostText;
    public final ImageView previewImage;
    public final CustomTextView titleText;
    @Bindable
    protected UrlPreviewVM viewModel;

    public abstract void setViewModel(UrlPreviewVM urlPreviewVM);

    /**
     * UrlPreviewBindingImpl and UrlPreviewLayoutBindingImpl both pass binding slots 4, 2, 3, 1 and
     * 0 in this order.
     */
    protected UrlPreviewBinding(Object bindingComponent, View view, int localFieldCount, CustomTextView hostText, ImageView previewImage, CustomTextView descriptionText, CustomTextView titleText, LinearLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.hostText = hostText;
        this.previewImage = previewImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.container = container;
    }
}
