package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the popup-menu row's binding: the row's view model is its one variable.
 */
public abstract class PopupItemBinding extends ViewDataBinding {
    @Bindable
    protected PopupItemViewModel viewModel;

    protected PopupItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(PopupItemViewModel viewModel);
}
