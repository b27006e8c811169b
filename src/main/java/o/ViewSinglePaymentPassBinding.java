/*
 * Base binding for a layout with two text views; the generated subclass finds both views and hands
 * them up through the protected constructor, so each field is set once.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_single_payment_pass: the only pass: title and price. */
public abstract class ViewSinglePaymentPassBinding extends ViewDataBinding {
    public final TextView passTitle;
    public final TextView passPrice;

    protected ViewSinglePaymentPassBinding(Object component, View root, int localFieldCount, TextView passTitle, TextView passPrice) {
        super(component, root, localFieldCount);
        this.passTitle = passTitle;
        this.passPrice = passPrice;
    }
}
