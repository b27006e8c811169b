package o;

import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * A list row inflated through data binding (DataBindingHolderFactory makes one per bound layout):
 * the row's view is the binding's root, and the binding is kept with it.
 */
public class BindingViewHolder extends BaseAdapter.ViewHolder {
    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
