/*
 * Abstract base for a pagination loader layout. It exposes the progress bar and holds the bindable
 * PaginationVM, which PaginationLoaderBindingImpl's setViewModel stores and observes.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;

public abstract class PaginationLoaderBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    @Bindable
    protected PaginationVM viewModel;

    public abstract void setViewModel(PaginationVM paginationVM);

    protected PaginationLoaderBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
    }
}
