package o;

import androidx.databinding.ViewDataBinding;

/**
 * A list row: the layout it inflates, and how it fills that layout's binding.
 */
public abstract class BindingItem {
    private final int layoutId;

    public BindingItem(int layoutId) {
        this.layoutId = layoutId;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    protected abstract void bind(ViewDataBinding binding);
}
