package app;

import androidx.databinding.ViewDataBinding;

import o.BindingItem;

public final class ProductHolder extends BindingItem {
    private final ObservableIntValue model;

    /**
     * The value is wrapped in an ObservableIntValue, which bind exposes as BR.model.
     */
    public ProductHolder(int layoutId, int value) {
        super(layoutId);
        this.model = new ObservableIntValue();
        this.model.setValue(value);
    }

    @Override // app.BindingItem
    protected void bind(ViewDataBinding viewDataBinding) {
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(BR.model, this.model);
        }
    }
}
