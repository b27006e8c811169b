/*
 * Keeps the pass title and price text views as public final fields that callers can write to. The
 * subclass extracts these views from the mapped layout and passes them in.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_multi_payment_product: a pass among several: title and price. */
public abstract class ViewMultiPaymentProductBinding extends ViewDataBinding {
    public final TextView passTitle;
    public final TextView passPrice;

    protected ViewMultiPaymentProductBinding(Object component, View root, int localFieldCount, TextView passTitle, TextView passPrice) {
        super(component, root, localFieldCount);
        this.passTitle = passTitle;
        this.passPrice = passPrice;
    }
}
