package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_payment_product: a payment product. */
public abstract class ViewPaymentProductBinding extends ViewDataBinding {

    protected ViewPaymentProductBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
