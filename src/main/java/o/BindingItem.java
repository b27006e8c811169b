package o;

import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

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

    /** Rows don't stick to the top of the list unless an item says so. */
    public BaseAdapter.StickyLevel getStickyLevel(int position) {
        return BaseAdapter.StickyLevel.NONE;
    }
}
