/*
 * Keeps the benefits title text view as a public final field so callers can set its text. The
 * subclass hands this view in after mapping.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_pass_benefits_parent: the benefits title row. */
public abstract class ViewPassBenefitsParentBinding extends ViewDataBinding {
    public final TextView benefitsTitle;

    protected ViewPassBenefitsParentBinding(Object component, View root, int localFieldCount, TextView benefitsTitle) {
        super(component, root, localFieldCount);
        this.benefitsTitle = benefitsTitle;
    }
}
