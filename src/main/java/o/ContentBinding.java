/*
 * Abstract data-binding class for a PDF view layout. It holds the layout's container, progress bar
 * and ZoomView as final views, plus a bindable view model that subclasses work with.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

public abstract class ContentBinding extends ViewDataBinding {
    @Bindable
    protected PdfViewModel viewModel;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final ZoomView zoomView;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ZoomView zoomView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.zoomView = zoomView;
        this.progressBar = progressBar;
    }
}
