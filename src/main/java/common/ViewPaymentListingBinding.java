package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_payment_listing: the passes list and the order bar. */
public abstract class ViewPaymentListingBinding extends ViewDataBinding {
    protected ViewPaymentListingBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
