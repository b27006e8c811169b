package app;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the product row's binding: its two action views and the handler their taps go to.
 */
public abstract class ProductItemBindingBase extends ViewDataBinding {
    public final TextView firstActionView;
    public final TextView secondActionView;
    @Bindable
    protected ProductItemHandler handler;

    protected ProductItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView firstActionView, TextView secondActionView) {
        super(bindingComponent, root, localFieldCount);
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
    }

    public abstract void setViewModel(ProductItemHandler handler);
}
