/*
 * Declares the three text views of the bought-pass row as public final fields, assigned once from
 * the views that the implementation looks up.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of row_fc_pass: a bought pass: product, order date and status. */
public abstract class RowFcPassBinding extends ViewDataBinding {
    public final TextView productName;
    public final TextView orderDate;
    public final TextView orderStatus;

    /**
     * localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it
     * observes no fields.
     */
    protected RowFcPassBinding(Object component, View root, int localFieldCount, TextView productName, TextView orderDate, TextView orderStatus) {
        super(component, root, localFieldCount);
        this.productName = productName;
        this.orderDate = orderDate;
        this.orderStatus = orderStatus;
    }
}
