package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_product_features: the product features space. */
public abstract class ViewProductFeaturesBinding extends ViewDataBinding {

    protected ViewProductFeaturesBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
