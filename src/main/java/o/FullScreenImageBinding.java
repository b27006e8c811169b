package o;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Base binding of the full-screen image page: its toolbar and caption, and the bound page view
 * model.
 */
public abstract class FullScreenImageBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public final CustomTextView captionText;

    @Bindable
    protected FullScreenImagePreviewViewModel viewModel;

    protected FullScreenImageBinding(Object component, View root, int localFieldCount, Toolbar toolbar, CustomTextView captionText) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.captionText = captionText;
    }
}
