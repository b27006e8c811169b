package o;

import androidx.databinding.ViewDataBinding;

/**
 * The data-bound row DataBindingHolderFactory makes for its navigation layouts; nothing of its own
 * is called yet.
 */
public class NavBindingViewHolder extends BindingViewHolder {
    public NavBindingViewHolder(ViewDataBinding binding) {
        super(binding);
    }
}
