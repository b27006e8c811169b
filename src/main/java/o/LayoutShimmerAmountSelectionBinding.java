package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_shimmer_amount_selection: the loading shimmer of the amount selection; the layout binds no view. */
public class LayoutShimmerAmountSelectionBinding extends SimpleLayoutBinding {
    public LayoutShimmerAmountSelectionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
