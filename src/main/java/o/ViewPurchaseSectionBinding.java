package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_purchase_section: the order bar. */
public abstract class ViewPurchaseSectionBinding extends ViewDataBinding {

    protected ViewPurchaseSectionBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
